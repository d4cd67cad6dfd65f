package com.alrorio.iguard.presentation.view.activity.auth

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Helpers shared by the sign-in, sign-up and logout tests.

/** Waits for a dialog holding view [id] to show on top, other than [besides]. */
internal fun AppTest.dialogWith(id: Int, besides: Dialog? = null): Dialog {
    waitFor("dialog with ${app.resources.getResourceEntryName(id)}") {
        ShadowDialog.getLatestDialog()?.let { it !== besides && it.isShowing && it.findViewById<View>(id) != null } == true
    }
    return ShadowDialog.getLatestDialog()
}

internal fun Dialog.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

internal fun Dialog.tap(id: Int) = findViewById<View>(id).performClick()

/** Types [code] into the six boxes, one digit each, and presses Continue. */
internal fun Dialog.enterOtp(code: String) {
    listOf(R.id.edtNumberOne, R.id.edtNumberTwo, R.id.edtNumberThree, R.id.edtNumberFour, R.id.edtNumberFive,
        R.id.edtNumberSix).forEachIndexed { i, id -> type(id, code[i].toString()) }
    tap(R.id.btnContinue)
}

internal fun LoginActivity.signIn(emailOrPhone: String, password: String) {
    binding.edtUserEmail.setText(emailOrPhone)
    binding.edtPassword.setText(password)
    binding.btnLoginIn.performClick()
}

/** Text of the newest snackbar on [activity], or null. */
internal fun Activity.snackbar(): String? {
    fun find(v: View): List<TextView> = when {
        v.id == com.google.android.material.R.id.snackbar_text -> listOf(v as TextView)
        v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it)) }
        else -> emptyList()
    }
    return find(window.decorView).lastOrNull()?.text?.toString()
}

/** Waits for [activity] to start another screen and returns its intent. */
internal fun AppTest.nextScreen(activity: Activity): Intent {
    waitFor("next screen") { shadowOf(activity).peekNextStartedActivity() != null }
    return shadowOf(activity).nextStartedActivity
}
