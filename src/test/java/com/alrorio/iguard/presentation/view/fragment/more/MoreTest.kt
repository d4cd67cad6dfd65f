/*
 * Tests the More tab's cards. Support offers call and email intents, and a toast when no dialer
 * exists. The FAQ and about dialogs open and close. Configuration starts the setup screen, which
 * asks for the gateway Wi-Fi and finishes. Exit needs a confirmation. `tap` clicks a card on the
 * More screen, and `shown` finds the dialog it opened by tag.
 */
package com.alrorio.iguard.presentation.view.fragment.more

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.BuildConfig
import com.alrorio.iguard.R
import com.alrorio.iguard.idleFor
import com.alrorio.iguard.navHost
import com.alrorio.iguard.openTab
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.view.activity.SetupViewActivity
import com.alrorio.iguard.screen
import com.alrorio.iguard.tap
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class MoreTest : AppTest() {
    private lateinit var main: MainActivity

    private fun tap(id: Int) {
        (main.screen as More).requireView().findViewById<View>(id).performClick()
        // Idling lets the click's dialog or activity start be posted before the test looks for it.
        idleFor()
    }

    /**
     * Dialogs are shown in the nav host's child fragment manager. The cast throws when no fragment
     * has the tag.
     */
    private fun shown(tag: String) = main.navHost.childFragmentManager.findFragmentByTag(tag) as DialogFragment

    @Test
    fun supportByCallOrEmail() {
        main = openTab(3)
        tap(R.id.cardViewSupport)
        val support = shown("supportDialog").requireView()

        support.findViewById<View>(R.id.btnCall).performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:+15555550100"), dial.data)

        support.findViewById<View>(R.id.btnEmail).performClick()
        // The email intent arrives wrapped in a chooser, with the real intent in `EXTRA_INTENT`.
        // The typed `getParcelableExtra` is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val email = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertArrayEquals(arrayOf("support@helpdesk.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))

        // With activity checking on, Robolectric resolves intents only against known activities.
        // No dialer resolves, so the call path falls back to a toast.
        shadowOf(app).checkActivities(true)                 // a phone with no dialer
        support.findViewById<View>(R.id.btnCall).performClick()
        assertEquals("No phone app found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun faqAboutAppAndAboutDeviceOpenAndClose() {
        main = openTab(3)
        tap(R.id.txtFAQ)
        shown("FAQDialog").requireView().findViewById<View>(R.id.imgBackFaq).performClick()
        idleFor()
        // The back image dismisses the FAQ, so the lookup by tag finds nothing.
        assertNull(main.navHost.childFragmentManager.findFragmentByTag("FAQDialog"))

        tap(R.id.cardViewAbout)
        // The version line is built from the build's version name.
        assertEquals("Version: ${BuildConfig.VERSION_NAME}",
            shown("AboutAppDialog").requireView().findViewById<TextView>(R.id.txtVersion).text.toString())

        tap(R.id.cardViewAboutDevice)
        assertTrue(shown("AboutDeviceDialog").isAdded)
    }

    @Test
    fun configurationWithoutTheGatewayWifiAsksForIt() {
        main = openTab(3)
        tap(R.id.cardViewConfiguration)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SetupViewActivity::class.java.name, started.component!!.className)

        // The recorded intent is fed into a real setup activity so its start-up logic runs.
        val setup = Robolectric.buildActivity(SetupViewActivity::class.java, started).setup().get()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("WiFi Connection Required",
            alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // While the gateway Wi-Fi is missing, nothing is loaded into the web view.
        assertNull(shadowOf(setup.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor()
        // Confirming the Wi-Fi prompt finishes the setup screen.
        assertTrue(setup.isFinishing)
    }

    @Test
    fun exitAsksFirst() {
        main = openTab(3)
        tap(R.id.cardViewExit)
        // "No" in the exit dialog keeps the activity open. "Yes" finishes it.
        ShadowDialog.getLatestDialog().tap(R.id.btnNo)
        assertFalse(main.isFinishing)

        tap(R.id.cardViewExit)
        ShadowDialog.getLatestDialog().tap(R.id.btnYes)
        assertTrue(main.isFinishing)
    }
}
