/*
 * Drives the registration form against the test backend. The register helper fills every field and
 * taps the button, and sends counts the recorded backend requests that equal one exact string. The
 * first test covers local phone validation, the existence check and OTP send, a resend after the
 * countdown, and then signing in with the new account. The second covers a seeded account being
 * refused before any OTP is sent, and a wrong OTP that leaves no user behind.
 */
package com.alrorio.iguard.presentation.view.activity.auth

import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.dialogWith
import com.alrorio.iguard.enterOtp
import com.alrorio.iguard.idleFor
import com.alrorio.iguard.nextScreen
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.settle
import com.alrorio.iguard.signIn
import com.alrorio.iguard.snackbar
import com.alrorio.iguard.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class RegisterActivityTest : AppTest() {
    /**
     * Password and confirmation always match, so only the phone and email passed in can change the
     * validation outcome.
     */
    private fun RegisterActivity.register(phone: String, email: String) = with(binding) {
        edtUserFirstName.setText("Karim")
        edtUserLastName.setText("Hossain")
        edtUserPhone.setText(phone)
        edtUserEmail.setText(email)
        edtPassword.setText("Karim@2026")
        edtConfirmPassword.setText("Karim@2026")
        btnRegister.performClick()
    }

    /**
     * Counts only exact matches, so after one resend "POST auth/user/otp/send" yields 2.
     */
    private fun sends(request: String) = backend.requests().count { it == request }

    @Test
    fun signUpWithTheOtpCreatesAnAccountThatSignsIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.txtRegister.performClick()
        val form = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        form.register("01812345678", "karim@example.com")
        assertEquals("Phone number cannot start with 0!", form.binding.edtUserPhone.error)
        // An empty request log shows the leading-zero check stops the form before any network
        // call.
        assertTrue(backend.requests().isEmpty())

        form.register("1812345678", "karim@example.com")
        val otp = dialogWith(R.id.edtNumberOne)
        // The order matters: the account must be found free before an OTP is sent.
        assertEquals(listOf("POST auth/user/existing/check", "POST auth/user/otp/send"), backend.requests())
        // Resend is offered once the countdown has run out.
        idleFor(60_000)
        otp.tap(R.id.txtResendOTP)
        // The resend opens a new dialog, which `besides` tells apart from the first; the code
        // typed is the backend's latest one for this email, the one the resend issued.
        dialogWith(R.id.edtNumberOne, besides = otp).enterOtp(backend.lastOtp("karim@example.com"))
        assertEquals(2, sends("POST auth/user/otp/send"))

        val next = nextScreen(form)
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(form.isFinishing)
        val again = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        // The account was registered without the leading zero, yet sign-in is done with it, so
        // login must accept the local 0-prefixed form of the same number.
        again.signIn("01812345678", "Karim@2026")
        assertEquals(MainActivity::class.java.name, nextScreen(again).component!!.className)
    }

    @Test
    fun anExistingAccountOrAWrongOtpIsRefused() {
        val form = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        form.register("1812345678", SEEDED_EMAIL)
        // A seeded email is rejected at the existence check, so no OTP send follows.
        waitFor("already exists") { form.snackbar() == "A user with this email or phone already exists." }
        assertEquals(0, sends("POST auth/user/otp/send"))
        // That snackbar times out first: one queued behind it is held only weakly and can be lost.
        settle("snackbar gone", stepMs = 500) { form.snackbar() == null }

        form.register("1812345678", "karim@example.com")
        val otp = dialogWith(R.id.edtNumberOne)
        val issued = backend.lastOtp("karim@example.com").toInt()
        // Adding one modulo a million and padding to six digits always gives a different six-digit
        // code: 42 becomes "000043" and 999999 wraps to "000000".
        otp.enterOtp(((issued + 1) % 1_000_000).toString().padStart(6, '0'))
        waitFor("refused") { form.snackbar() == "Invalid OTP." }
        assertFalse(form.isFinishing)
        // A refused OTP must leave no account behind on the backend.
        assertNull(backend.user("karim@example.com"))
    }
}
