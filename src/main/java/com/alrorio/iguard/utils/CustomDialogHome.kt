/*
 * Shows a non-cancelable dialog built on the battery dialog layout, with a title, description and
 * image from the caller. It is throttled through app_prefs: the close button stores a dismiss time
 * and a running count, and show refuses to open the dialog after three dismissals within an hour.
 */
package com.alrorio.iguard.utils

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import androidx.annotation.DrawableRes
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import com.alrorio.iguard.R
import com.alrorio.iguard.databinding.BatterydialogBinding

class CustomDialogHome(private val fragment: Fragment) {
    private val prefs: SharedPreferences = fragment.requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    private var dialog: Dialog? = null

    fun show(message: String, description: String, @DrawableRes imageResId: Int, bgRectangleResId: Int? = null, bgCircularResId: Int? = null) {
        // A second call while one dialog is visible is ignored, so its text and image are not
        // applied.
        if (dialog?.isShowing == true) return

        val lastDismissTime = prefs.getLong("battery_dialog_dismiss_time", 0)
        val dismissCount = prefs.getInt("battery_dialog_dismiss_count", 0)
        val currentTime = System.currentTimeMillis()
        val oneHourInMillis = 3600000L

        // Example: closes at minutes 0, 20 and 40 leave count 3 with stored time 40, so every call
        // returns early until minute 100.
        if (dismissCount >= 3 && (currentTime - lastDismissTime) < oneHourInMillis) {
            return
        }

        dialog = Dialog(fragment.requireContext(), R.style.Base_Theme_IoTSecurityAndroidv2)
        val binding = BatterydialogBinding.inflate(fragment.layoutInflater)
        dialog?.setContentView(binding.root)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(false)
        // Swallow the back key so the dialog can only be closed with its button
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }

        binding.headText.text = message
        binding.batteryDialogMessage.text = description
        binding.conditionImage.setImageResource(imageResId)

        // A null argument leaves that view as the layout defines it.
        bgRectangleResId?.let { binding.conditionImage.setColorFilter(it) }
        bgCircularResId?.let { binding.iconView.setBackgroundResource(it) }

        binding.btnBatteryDialogClose.setOnClickListener {
            dialog?.dismiss()
            val currentDismissCount = prefs.getInt("battery_dialog_dismiss_count", 0)
            val lastDismiss = prefs.getLong("battery_dialog_dismiss_time", 0)
            // The gap is measured from the time show was called, which is also the time that gets
            // stored. After a gap of an hour or more, the count restarts at 1.
            val newDismissCount = if ((currentTime - lastDismiss) >= oneHourInMillis) 1 else currentDismissCount + 1
            prefs.edit {
                putLong("battery_dialog_dismiss_time", currentTime)
                putInt("battery_dialog_dismiss_count", newDismissCount)
            }
        }

        dialog?.show()
    }
}
