/*
 * Covers LoginActivity: input validation, storing the login, uploading the push token, a wrong
 * password, and the forgot-password flow through phone, OTP and new-password dialogs. The tests
 * drive the UI through the shared helpers. They check the effects in the backend's recorded
 * requests and user records and in StoreInformationUtil.
 */
package com.alrorio.iguard.presentation.view.activity.auth

import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInfoKey
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.dialogWith
import com.alrorio.iguard.enterOtp
import com.alrorio.iguard.idleFor
import com.alrorio.iguard.nextScreen
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.signIn
import com.alrorio.iguard.snackbar
import com.alrorio.iguard.tap
import com.alrorio.iguard.type
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginActivityTest : AppTest() {
    /**
     * The optional intent lets a test reopen the screen with the one the previous LoginActivity
     * started.
     */
    private fun open(intent: android.content.Intent? = null): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()

    private fun stored(key: String) = StoreInformationUtil.getData(app, key)

    private fun toastIs(text: String) = waitFor("toast \"$text\"") { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun signInStoresTheLoginUploadsThePushTokenAndOpensMain() {
        // A push token is stored before sign-in, so the login flow has one to upload.
        StoreInformationUtil.saveData(app, StoreInfoKey.USER_FCM_TOKEN, "fcm-token-1")
        val login = open()
        login.signIn("", SEEDED_PASSWORD)
        // An empty email or phone is rejected on the device with a snackbar, and no request
        // reaches the backend.
        waitFor("hint") { login.snackbar() == "Please enter your email or phone" }
        assertTrue(backend.requests().isEmpty())

        login.signIn(SEEDED_EMAIL, SEEDED_PASSWORD)
        assertEquals(MainActivity::class.java.name, nextScreen(login).component!!.className)
        assertTrue(login.isFinishing)
        assertEquals("1", stored(StoreInfoKey.USER_ID))
        assertEquals("Rahim Uddin", stored(StoreInfoKey.USER_NAME))
        // The stored role is the app's own string resource, not text from the server.
        assertEquals(app.getString(R.string.a_central_surveillance), stored(StoreInfoKey.USER_ROLES))
        assertTrue(StoreInformationUtil.getBoolData(app, StoreInfoKey.IS_LOGGED_IN))
        // The token upload finishes asynchronously, so the test polls the backend's user record.
        waitFor("push token upload") { backend.user(SEEDED_EMAIL).get("fcm_token")?.asString == "fcm-token-1" }
        // The interceptor signs a call that brings no token of its own with the stored one.
        assertEquals(200, runBlocking { NetworkModule.getPublicApiService(app).getUserProfileData("") }.code())
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val login = open()
        login.signIn(SEEDED_EMAIL, "Wrong@2025")
        // The server's message is shown as a toast, and no token is stored and no screen started.
        toastIs("Invalid email/phone or password.")
        assertNull(shadowOf(login).peekNextStartedActivity())
        assertNull(stored(StoreInfoKey.ID_TOKEN))
    }

    @Test
    fun forgotPasswordResetsItWithTheOtpSent() {
        val login = open()
        login.binding.txtForgetPassword.performClick()
        // The forgot-password dialog is recognised by its country-code view.
        val forgot = dialogWith(R.id.countryCode)
        // An empty phone sets the field's error and sends nothing.
        forgot.tap(R.id.btnContinue)
        assertEquals("Enter phone number", forgot.findViewById<android.widget.EditText>(R.id.edtUserPhone).error)
        assertTrue(backend.requests().isEmpty())

        forgot.type(R.id.edtUserPhone, "01712345678")
        forgot.tap(R.id.btnContinue)
        // backend.lastOtp returns the code sent to this number; enterOtp types it into the six
        // boxes.
        dialogWith(R.id.edtNumberOne).enterOtp(backend.lastOtp("01712345678"))
        val reset = dialogWith(R.id.edtNewPassword)
        reset.type(R.id.edtNewPassword, "Fresh@2026")
        reset.type(R.id.edtConfirmNewPassword, "Fresh@2026")
        reset.tap(R.id.btnContinue)
        toastIs("Password Changed Successfully!\nYou can login with your new password.")
        // After the success toast, one fake-clock second passes before LoginActivity finishes and
        // starts its successor.
        idleFor(1000)
        assertTrue(login.isFinishing)

        // The login reopened with that intent must reject the old password and accept the new one.
        val again = open(shadowOf(login).nextStartedActivity)
        again.signIn(SEEDED_EMAIL, SEEDED_PASSWORD)
        toastIs("Invalid email/phone or password.")
        again.signIn(SEEDED_EMAIL, "Fresh@2026")
        assertEquals(MainActivity::class.java.name, nextScreen(again).component!!.className)
    }
}
