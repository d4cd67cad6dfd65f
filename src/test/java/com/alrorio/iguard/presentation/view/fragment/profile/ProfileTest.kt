/*
 * Tests the Profile tab. It shows the signed-in user's name, phone and role, loaded from the fake
 * backend. The update dialog refuses a save with no change, saves new names and email, and keeps
 * the old name when the network fails. The password dialog shows the server's error for a wrong
 * old password, then logs out after a correct one. `dialog` returns a closure so one opened dialog
 * can be filled and submitted several times.
 */
package com.alrorio.iguard.presentation.view.fragment.profile

import android.view.View
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.cutNetwork
import com.alrorio.iguard.idleFor
import com.alrorio.iguard.nextScreen
import com.alrorio.iguard.openTab
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.view.activity.auth.LoginActivity
import com.alrorio.iguard.screen
import com.alrorio.iguard.tap
import com.alrorio.iguard.text
import com.alrorio.iguard.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ProfileTest : AppTest() {
    private lateinit var main: MainActivity
    private val view: View get() = (main.screen as Profile).requireView()

    private fun openProfile() {
        main = openTab(2)
        // The seeded user's full name appears only once the profile has loaded.
        waitFor("profile") { view.text(R.id.txtProfileUserName) == "Rahim Uddin" }
    }

    /** Opens the dialog behind [card] and returns a way to fill its fields and press [button]. */
    private fun dialog(card: Int, button: Int): (Map<Int, String>) -> Unit {
        view.findViewById<View>(card).performClick()
        idleFor()
        val d = ShadowDialog.getLatestDialog()
        return { fields ->
            fields.forEach { (id, value) -> d.type(id, value) }
            d.tap(button)
            idleFor()
        }
    }

    @Test
    fun profileShowsNamePhoneAndRole() {
        openProfile()
        assertEquals("01712345678", view.text(R.id.txtUsePhone))
        assertEquals("CENTRAL_SURVEILLANCE", view.text(R.id.txtUserRole))
    }

    @Test
    fun updateNeedsAChangeThenSavesNamesAndEmail() {
        openProfile()
        val update = dialog(R.id.cardViewUpdateProfile, R.id.btnUpdate)
        // Submitting with nothing typed is rejected on the device with a toast.
        update(emptyMap())
        assertEquals("No changes detected", ShadowToast.getTextOfLatestToast())

        update(mapOf(R.id.edtUserFirstName to "Karim", R.id.edtUserEmail to "karim@example.com"))
        // Only the first name changed, so the shown name joins the new first name with the
        // unchanged last name.
        waitFor("new name shown") { view.text(R.id.txtProfileUserName) == "Karim Uddin" }
        // The email change is stored on the server, which now knows the user under the new email.
        assertNotNull(backend.user("karim@example.com"))

        cutNetwork()
        update(mapOf(R.id.edtUserFirstName to "Rahim"))
        waitFor("error shown") { ShadowToast.getTextOfLatestToast()?.contains("127.0.0.1") == true }
        // The failed save leaves the previously saved name on screen.
        assertEquals("Karim Uddin", view.text(R.id.txtProfileUserName))
    }

    @Test
    fun changePasswordShowsAWrongOldPasswordThenLogsOut() {
        openProfile()
        val change = dialog(R.id.cardViewChangePassword, R.id.btnUpdates)
        change(mapOf(R.id.edtCurrentPassword to "Wrong@2025", R.id.edtNewPassword to "Fresh@2026",
            R.id.edtConfirmNewPassword to "Fresh@2026"))
        waitFor("server's message") { ShadowToast.getTextOfLatestToast() == "Old password is incorrect." }

        // Only the current password is retyped; the new and confirm fields still hold the earlier
        // input.
        change(mapOf(R.id.edtCurrentPassword to SEEDED_PASSWORD))
        // A successful change sends the user to the login screen.
        assertEquals(LoginActivity::class.java.name, nextScreen(main).component!!.className)
        assertNotNull(backend.login(SEEDED_EMAIL, "Fresh@2026"))
    }
}
