/*
 * Drives SplashScreen through its version check, notification-permission dialogs and timed
 * hand-off. The app shows version 2.0.1. backend.setVersion sets what the server reports, and a
 * newer version brings up an update prompt. Once the notification dialog is answered, the splash
 * waits one fake-clock second, finishes, and starts LoginActivity or MainActivity depending on the
 * stored login. Each test first starts the app process so Firebase and the manifest's content
 * providers exist.
 */
package com.alrorio.iguard.presentation.view.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.idleFor
import com.alrorio.iguard.presentation.view.activity.auth.LoginActivity
import com.alrorio.iguard.startAppProcess
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class SplashScreenTest : AppTest() {

    @Before
    fun startProcess() = startAppProcess(app)

    private fun start(): SplashScreen = Robolectric.buildActivity(SplashScreen::class.java).setup().get()

    /**
     * Waits until the newest alert dialog is showing with this title. An earlier dialog can still
     * be the latest while the splash moves between steps.
     */
    private fun dialogTitled(title: String): AlertDialog {
        waitFor("dialog \"$title\"") {
            ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).title == title } == true
        }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun tap(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        // Runs the main looper so the click's effects happen before the next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nextAfterOneSecond(splash: SplashScreen): String {
        // Nothing may start before the fake clock moves; after 1000 ms the splash must be
        // finishing and its started screen is returned.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
        idleFor(1000)
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun newerVersionShowsUpdatePromptAndCancelGoesOn() {
        // A server version above 2.0.1 brings up the update prompt; its negative button continues
        // to the notification dialog.
        backend.setVersion("9.0.0")
        val splash = start()
        waitFor("update prompt") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Update", prompt.getButton(DialogInterface.BUTTON_POSITIVE).text)
        assertEquals("Version: 2.0.1", splash.findViewById<TextView>(R.id.txtVersion).text.toString())
        tap(prompt, DialogInterface.BUTTON_NEGATIVE)
        dialogTitled("Enable Notifications")
    }

    @Test
    fun sameVersionGoesOnToSignInOrMainAndCountsNotNow() {
        val splash = start()
        tap(dialogTitled("Enable Notifications"), DialogInterface.BUTTON_NEGATIVE)
        assertEquals("Version: 2.0.1", splash.findViewById<TextView>(R.id.txtVersion).text.toString())
        assertTrue(backend.requests().contains("GET log/version-info"))
        assertEquals("You can enable notifications later in Settings", ShadowToast.getTextOfLatestToast())
        // Not Now counts one denial in the app_prefs preferences.
        assertEquals(1, app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getInt("permission_denied_count", 0))
        assertEquals(LoginActivity::class.java.name, nextAfterOneSecond(splash))

        // Signed in, with "Not Now" counted but the system prompt never shown: the rationale,
        // whose Allow would show that prompt, then MainActivity.
        signedIn()
        val again = start()
        // The rationale's negative button still goes on to MainActivity after the one-second wait.
        tap(dialogTitled("Notification Permission Required"), DialogInterface.BUTTON_NEGATIVE)
        assertEquals(MainActivity::class.java.name, nextAfterOneSecond(again))
    }

    @Test
    fun failedVersionRequestGoesOn() {
        // With the backend stopped the version request fails, yet the splash still reaches the
        // notification dialog and shows its own version.
        backend.stop()
        val splash = start()
        dialogTitled("Enable Notifications")
        assertEquals("Version: 2.0.1", splash.findViewById<TextView>(R.id.txtVersion).text.toString())
    }
}
