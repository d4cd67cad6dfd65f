/*
 * Shows a modal password-reset dialog and validates the two entered passwords before passing them
 * to the caller's callback. The constructor wires every listener once, so show and dismiss only
 * change visibility. show does nothing unless the context is a live Activity.
 */
package com.alrorio.iguard.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.alrorio.iguard.databinding.LayoutResetPasswordBinding

class ResetPasswordDialog(
    private val context: Context,
    private val onContinue: (newPassword: String, confirmPassword: String) -> Unit
) {

    /**
     * Created in init after the binding is inflated, because the builder needs binding.root as its
     * view.
     */
    private val dialog: AlertDialog
    private val binding: LayoutResetPasswordBinding = LayoutResetPasswordBinding.inflate(LayoutInflater.from(context))

    init {
        val builder = AlertDialog.Builder(context)
        builder.setView(binding.root)
        dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.imgBack.setOnClickListener { dialog.dismiss() }

        binding.btnContinue.setOnClickListener {
            val newPassword = binding.edtNewPassword.text.toString().trim()
            val confirmPassword = binding.edtConfirmNewPassword.text.toString().trim()
            // Length is checked after trimming, so "  abc1234 " (7 characters) is rejected.
            if (newPassword.length < 8) {
                binding.edtNewPassword.error = "Password must be at least 8 characters"
                return@setOnClickListener
            }

            if (newPassword != confirmPassword) {
                binding.edtConfirmNewPassword.error = "Passwords do not match"
                return@setOnClickListener
            }

            // Reached only when both checks pass, so the two arguments are always equal here; the
            // callback runs before the dialog closes.
            onContinue(newPassword, confirmPassword)
            dialog.dismiss()
        }
    }

    fun show() {
        // If the context is not an Activity, or the Activity is finishing or destroyed, nothing is
        // shown.
        val activity = context as? Activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            dialog.show()
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
