/*
 * Shows a full-width, untitled dialog prefilled with a user's first name, last name, phone and
 * email. It reports the edited names and email through onUpdateClicked. Everything is wired in
 * init, so show() only displays it. The Update button trims the fields and compares them with the
 * constructor values. On a difference it calls back and then closes; otherwise it shows a toast
 * and stays open.
 */
package com.alrorio.iguard.utils

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Window
import android.widget.Toast
import com.alrorio.iguard.databinding.LayoutUpdateProfileBinding

class UpdateProfileDialog(
    context: Context,
    private val firstName: String,
    private val lastName: String,
    private val phone: String,
    private val email: String,
    private val onUpdateClicked: (String, String, String) -> Unit) {

    private val dialog: Dialog = Dialog(context)
    private val binding: LayoutUpdateProfileBinding = LayoutUpdateProfileBinding.inflate(LayoutInflater.from(context))

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Non-cancelable stops outside touches from closing the dialog. Back is still handled by
        // the key listener below, which dismisses on key release and consumes the event.
        dialog.setCancelable(false)

        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else {
                false
            }
        }

        // Set initial values
        binding.edtUserFirstName.setText(firstName)
        binding.edtUserLastName.setText(lastName)
        // The phone is prefilled, but it is neither compared nor passed to the callback.
        binding.edtUserPhone.setText(phone)
        binding.edtUserEmail.setText(email)

        // Handle Update button click
        binding.btnUpdate.setOnClickListener {
            val updatedFirstName = binding.edtUserFirstName.text.toString().trim()
            val updatedLastName = binding.edtUserLastName.text.toString().trim()
            val updatedEmail = binding.edtUserEmail.text.toString().trim()

            // Field values are trimmed but the originals are not, so an original " Ann" left
            // untouched reads back as "Ann" and counts as a change.
            val hasChanges = updatedFirstName != firstName ||
                    updatedLastName != lastName ||
                    updatedEmail != email

            if (hasChanges) {
                onUpdateClicked(updatedFirstName, updatedLastName, updatedEmail)
                // The callback runs while the dialog is still showing, and the dialog closes only
                // after it returns.
                dialog.dismiss()
            } else {
                Toast.makeText(context, "No changes detected", Toast.LENGTH_SHORT).show()
            }
        }

        // Handle Back button click
        binding.imgBack.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
