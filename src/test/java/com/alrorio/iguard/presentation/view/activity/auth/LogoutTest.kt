/*
 * Checks that signing out from the profile tab clears the stored login and sends the user to
 * sign-in. The test taps the logout view and reads the next started activity. It then checks the
 * toast, the stored token and the logged-in flag, and makes one API call that must now be refused.
 * Last, a freshly built splash screen must also route to LoginActivity, so the logged-out state
 * has to survive in storage and not just in the open activity.
 */
package com.alrorio.iguard.presentation.view.activity.auth

import android.Manifest
import android.content.Intent
import android.view.View
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInfoKey
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.nextScreen
import com.alrorio.iguard.openTab
import com.alrorio.iguard.presentation.view.activity.SplashScreen
import com.alrorio.iguard.presentation.view.fragment.profile.Profile
import com.alrorio.iguard.screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LogoutTest : AppTest() {

    @Test
    fun logoutFromProfileForgetsTheTokenAndSplashThenOpensSignIn() {
        // Tab index 2 must host the Profile fragment, or the cast on the next line throws.
        val main = openTab(2)
        (main.screen as Profile).requireView().findViewById<View>(R.id.txtLogout).performClick()
        val login = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        val clearTask = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // Masking with `and` checks that both flags are set while ignoring any other flags the
        // intent carries; if the intent also had some third flag, the masked value would still
        // equal clearTask.
        assertEquals(clearTask, login.flags and clearTask)
        assertEquals("Your are successfully logged out", ShadowToast.getTextOfLatestToast())
        // The token must be removed, not just blanked, so that getData returns null.
        assertNull(StoreInformationUtil.getData(app, StoreInfoKey.ID_TOKEN))
        assertFalse(StoreInformationUtil.getBoolData(app, StoreInfoKey.IS_LOGGED_IN))
        // No token is left for the interceptor to send.
        assertEquals(401, runBlocking { NetworkModule.getPublicApiService(app).getUserProfileData("") }.code())

        // The permission is granted before the splash is built, so any check the splash makes for
        // it passes and its route follows only from the cleared login state.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, nextScreen(splash, 200).component!!.className)
    }
}
