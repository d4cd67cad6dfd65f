/*
 * Collects a phone number with country code and an email in a dialog and passes them to
 * onContinue. The init block inflates the layout, builds the dialog and wires the buttons.
 * Continue does not close the dialog, so the caller closes it with dismiss.
 */
package com.alrorio.iguard.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.alrorio.iguard.databinding.LayoutForgetPasswordBinding
import com.alrorio.iguard.presentation.view.activity.auth.RegisterActivity

class ForgetPasswordDialog(
    private val context: Context,
    private val onContinue: (phoneNumber: String, email:  String) -> Unit
) {
    private val dialog: AlertDialog
    private val binding: LayoutForgetPasswordBinding


    init {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        binding = LayoutForgetPasswordBinding.inflate(inflater)
        builder.setView(binding.root)

        dialog = builder.create()
        // Taps outside the dialog don't close it; the back arrow, Register and dismiss do.
        dialog.setCanceledOnTouchOutside(false)

        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Links the country-code picker to the phone field, which lets getFullNumberWithPlus join
        // the chosen code and the typed local number.
        binding.countryCode.registerCarrierNumberEditText(binding.edtUserPhone)

        setupListeners()
    }

    private fun setupListeners() {

        binding.imgBack.setOnClickListener {
            dialog.dismiss()
        }

        binding.txtRegister.setOnClickListener {
            context.startActivity(Intent(context, RegisterActivity::class.java))
            dialog.dismiss()
        }

        binding.btnContinue.setOnClickListener {
            val localNumber = binding.edtUserPhone.text.toString()

            if (localNumber.isBlank()) {
                binding.edtUserPhone.error = "Enter phone number"
                return@setOnClickListener
            }

            val fullPhoneNumber = binding.countryCode.getFullNumberWithPlus()
            val email = binding.edtFUserEmail.text.toString()
            // onContinue gets the number with its country code. Email is not checked and may be
            // empty.
            onContinue(fullPhoneNumber, email)
        }
    }

    fun show() {
        // If context is not an Activity, both safe casts give null, which is not equal to false,
        // so the dialog is never shown.
        if ((context as? Activity)?.isFinishing == false &&
            (context as? Activity)?.isDestroyed == false) {
            dialog.show()
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
