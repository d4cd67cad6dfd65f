/*
 * Shows a non-cancelable, full-width dialog for changing a password. When the update button is
 * pressed it reads the three fields, checks them in a fixed order and passes the old and new
 * values to onSubmit only when every check passes. The dialog and its binding are created once per
 * instance, so show and dismiss can be called repeatedly on the same object.
 */
package com.alrorio.iguard.utils

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.alrorio.iguard.databinding.LayoutChangePasswordBinding

class ChangePasswordDialog(
    context: Context,
    private val onSubmit: (String, String) -> Unit
) {

    private val dialog: Dialog = Dialog(context)
    private val binding: LayoutChangePasswordBinding =
        LayoutChangePasswordBinding.inflate(LayoutInflater.from(context))

    init {
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Blocks the default cancel paths, but the key listener below still closes the dialog
        // itself when back is released and consumes that event.
        dialog.setCancelable(false)
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else {
                false
            }
        }

        binding.imgBack.setOnClickListener {
            dismiss()
        }

        binding.btnUpdates.setOnClickListener {
            // Input is trimmed, so surrounding spaces never count toward the eight-character
            // minimum, and null text becomes empty.
            val oldPassword = binding.edtCurrentPassword.text?.toString()?.trim().orEmpty()
            val newPassword = binding.edtNewPassword.text?.toString()?.trim().orEmpty()
            val confirmPassword = binding.edtConfirmNewPassword.text?.toString()?.trim().orEmpty()

            when {
                oldPassword.isEmpty() || newPassword.isEmpty() || confirmPassword.isEmpty() -> {
                    Toast.makeText(context.applicationContext, "Please fill all fields", Toast.LENGTH_SHORT).show()
                }

                newPassword.length < 8 -> {
                    Toast.makeText(context.applicationContext, "New password must be at least 8 characters", Toast.LENGTH_SHORT).show()
                }

                // Length checks run before the match check, so a new value of "abcdefgh" with a
                // confirm value of "abc" reports the short confirm field rather than a mismatch.
                confirmPassword.length < 8 -> {
                    Toast.makeText(context.applicationContext, "Confirm password must be at least 8 characters", Toast.LENGTH_SHORT).show()
                }

                // A successful check only calls onSubmit and leaves the dialog open, so closing it
                // is up to the caller.
                newPassword != confirmPassword -> {
                    Toast.makeText(context.applicationContext, "New password and confirm password do not match", Toast.LENGTH_SHORT).show()
                }

                else -> onSubmit(oldPassword, newPassword)
            }
        }
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
