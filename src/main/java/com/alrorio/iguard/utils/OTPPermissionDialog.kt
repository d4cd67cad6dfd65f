package com.alrorio.iguard.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.alrorio.iguard.databinding.LayoutOtpPermissionAlertDialogBinding

/**
 * Asks the user to confirm before an OTP is sent (arm or disarm). Yes and No each close the
 * dialog first and then call onConfirm or onCancel.
 */
class OTPPermissionDialog(
    private val context: Context,
    private val message: String,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) {
    private val binding: LayoutOtpPermissionAlertDialogBinding =
        LayoutOtpPermissionAlertDialogBinding.inflate(LayoutInflater.from(context))
    private val dialog: AlertDialog

    init {
        dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
        // Only the buttons decide; an outside tap does nothing.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.txtMessage.text = message

        binding.btnYes.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }

        binding.btnNo.setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
    }

    fun show() {
        // Not shown over a finishing or destroyed Activity.
        val activity = context as? Activity
        if (activity == null || (!activity.isFinishing && !activity.isDestroyed)) {
            dialog.show()
        }
    }
}
