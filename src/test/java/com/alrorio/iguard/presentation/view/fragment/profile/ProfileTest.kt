package com.alrorio.iguard.presentation.view.fragment.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.view.activity.auth.LoginActivity
import com.alrorio.iguard.presentation.view.fragment.activity.currentFragment
import com.alrorio.iguard.presentation.view.fragment.activity.idleMain
import com.alrorio.iguard.presentation.view.fragment.activity.openMain
import com.alrorio.iguard.presentation.view.fragment.activity.tapTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ProfileTest : AppTest() {
    private lateinit var main: MainActivity
    private val view: View get() = (main.currentFragment as Profile).requireView()
    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun openProfile() {
        main = openMain()
        main.tapTab(2)
        waitFor("profile") { text(R.id.txtProfileUserName) == "Rahim Uddin" }
    }

    /** Opens the dialog behind [card] and returns a way to fill its fields and press [button]. */
    private fun dialog(card: Int, button: Int): (Map<Int, String>) -> Unit {
        view.findViewById<View>(card).performClick()
        idleMain()
        val d = ShadowDialog.getLatestDialog()
        return { fields ->
            fields.forEach { (id, value) -> d.findViewById<EditText>(id).setText(value) }
            d.findViewById<View>(button).performClick()
            idleMain()
        }
    }

    @Test
    fun profileShowsNamePhoneAndRole() {
        openProfile()
        assertEquals("01712345678", text(R.id.txtUsePhone))
        assertEquals("CENTRAL_SURVEILLANCE", text(R.id.txtUserRole))
    }

    @Test
    fun updateNeedsAChangeThenSavesNamesAndEmail() {
        openProfile()
        val update = dialog(R.id.cardViewUpdateProfile, R.id.btnUpdate)
        update(emptyMap())
        assertEquals("No changes detected", ShadowToast.getTextOfLatestToast())

        update(mapOf(R.id.edtUserFirstName to "Karim", R.id.edtUserEmail to "karim@example.com"))
        waitFor("new name shown") { text(R.id.txtProfileUserName) == "Karim Uddin" }
        assertNotNull(backend.user("karim@example.com"))
    }

    @Test
    fun changePasswordShowsAWrongOldPasswordThenLogsOut() {
        openProfile()
        val change = dialog(R.id.cardViewChangePassword, R.id.btnUpdates)
        change(mapOf(R.id.edtCurrentPassword to "Wrong@2025", R.id.edtNewPassword to "Fresh@2026",
            R.id.edtConfirmNewPassword to "Fresh@2026"))
        waitFor("server's message") { ShadowToast.getTextOfLatestToast() == "Old password is incorrect." }

        change(mapOf(R.id.edtCurrentPassword to SEEDED_PASSWORD))
        waitFor("logout") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertNotNull(backend.login(SEEDED_EMAIL, "Fresh@2026"))
    }
}
