package com.alrorio.iguard.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.alrorio.iguard.databinding.LayoutOtpVerificationBinding
import java.util.Locale

/**
 * Collects a 6-digit OTP, one digit per box, and hands it to the verify callback. Continue does
 * not close the dialog, so the caller dismisses it once the code is accepted. Resend is offered
 * after the countdown ends; it clears the boxes, restarts the countdown and calls the resend
 * callback.
 */
class OTPVerificationDialog(
    private val context: Context,
    private val onResend: () -> Unit,
    private val onVerify: (otp: String) -> Unit
) {

    private val binding: LayoutOtpVerificationBinding =
        LayoutOtpVerificationBinding.inflate(LayoutInflater.from(context))
    private val dialog: AlertDialog

    // In entry order, not in the binding's alphabetical field order.
    private val boxes: List<AppCompatEditText> = listOf(
        binding.edtNumberOne, binding.edtNumberTwo, binding.edtNumberThree,
        binding.edtNumberFour, binding.edtNumberFive, binding.edtNumberSix
    )

    private var timer: CountDownTimer? = null

    // Set while the boxes are filled from code, so the watchers do not react to it.
    private var isFilling = false

    init {
        dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        // Whatever closes the dialog, the countdown stops with it.
        dialog.setOnDismissListener { timer?.cancel() }

        setupBoxes()
        setupListeners()
    }

    private fun setupBoxes() {
        boxes.forEachIndexed { index, box ->
            // The watcher below keeps one digit per box, so the layout's one-character limit is
            // lifted; otherwise a pasted code would be cut to its first digit.
            box.filters = arrayOf()
            box.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (isFilling) return
                    val text = s?.toString().orEmpty()
                    when {
                        // A pasted code, or a second digit typed into a full box, is spread over
                        // this box and the ones after it.
                        text.length > 1 -> fillFrom(index, text)
                        text.length == 1 && index < boxes.lastIndex -> boxes[index + 1].requestFocus()
                    }
                }
            })

            // Delete in an empty box clears the previous box and moves back to it.
            box.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                    box.text.isNullOrEmpty() && index > 0
                ) {
                    boxes[index - 1].setText("")
                    boxes[index - 1].requestFocus()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun fillFrom(start: Int, text: String) {
        val digits = text.filter { it.isDigit() }
        isFilling = true
        var last = start
        for (offset in 0 until boxes.size - start) {
            val digit = digits.getOrNull(offset) ?: break
            boxes[start + offset].setText(digit.toString())
            last = start + offset
        }
        if (digits.isEmpty()) boxes[start].setText("")
        isFilling = false
        boxes[minOf(last + 1, boxes.lastIndex)].requestFocus()
    }

    private fun setupListeners() {
        binding.imgBack.setOnClickListener {
            dialog.dismiss()
        }

        binding.txtResendOTP.setOnClickListener {
            clearBoxes()
            startTimer()
            onResend()
        }

        binding.btnContinue.setOnClickListener {
            val otp = enteredOtp()
            // Exactly six digits, one per box; anything else stays here with a hint.
            if (otp.length != OTP_LENGTH || !otp.all { it.isDigit() }) {
                Toast.makeText(context, "Please enter a valid 6-digit OTP", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            onVerify(otp)
        }
    }

    private fun enteredOtp(): String =
        boxes.joinToString(separator = "") { it.text?.toString()?.trim().orEmpty() }

    private fun clearBoxes() {
        isFilling = true
        boxes.forEach { it.setText("") }
        isFilling = false
        boxes.first().requestFocus()
    }

    /**
     * Counts down from RESEND_SECONDS in txtTimer as mm:ss. Resend is disabled until it reaches
     * 00:00.
     */
    private fun startTimer() {
        timer?.cancel()
        setResendEnabled(false)
        binding.txtTimer.text = formatTime(RESEND_SECONDS * 1000L)
        timer = object : CountDownTimer(RESEND_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.txtTimer.text = formatTime(millisUntilFinished)
            }

            override fun onFinish() {
                binding.txtTimer.text = formatTime(0)
                setResendEnabled(true)
            }
        }.start()
    }

    private fun setResendEnabled(enabled: Boolean) {
        binding.txtResendOTP.isEnabled = enabled
        binding.txtResendOTP.alpha = if (enabled) 1f else 0.5f
    }

    private fun formatTime(millis: Long): String {
        // Rounded up, so the first tick after the start still shows the full minute.
        val seconds = (millis + 999) / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    fun show() {
        // Not shown over a finishing or destroyed Activity.
        val activity = context as? Activity
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        dialog.show()
        boxes.first().requestFocus()
        startTimer()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    private companion object {
        const val OTP_LENGTH = 6
        const val RESEND_SECONDS = 60
    }
}
