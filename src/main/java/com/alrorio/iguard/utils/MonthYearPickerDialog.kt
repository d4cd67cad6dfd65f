/*
 * Dialog with two number pickers for choosing a month and a year; OK passes the picked values to
 * onDateSet, Cancel just closes it.
 */
package com.alrorio.iguard.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.NumberPicker
import com.alrorio.iguard.R
import java.util.Calendar

class MonthYearPickerDialog(
    context: Context,
    private val onDateSet: (year: Int, month: Int) -> Unit,
    year: Int,
    month: Int
) : AlertDialog(context), DialogInterface.OnClickListener {

    private val yearPicker: NumberPicker
    private val monthPicker: NumberPicker
    private val calendar = Calendar.getInstance()

    init {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)

        val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_month_picker, null)

        yearPicker = dialogView.findViewById(R.id.yearPicker)
        yearPicker.minValue = 1900
        yearPicker.maxValue = 2100
        yearPicker.value = year

        monthPicker = dialogView.findViewById(R.id.monthPicker)
        // Months are zero-based, as in Calendar.MONTH, so the same month value goes in and comes
        // out; picking March yields 2.
        monthPicker.minValue = 0
        monthPicker.maxValue = 11
        monthPicker.displayedValues = arrayOf(
            "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"
        )
        monthPicker.value = month

        setView(dialogView)
        // The dialog itself handles both buttons, and AlertDialog closes after either one is
        // pressed.
        setButton(BUTTON_POSITIVE, "OK", this)
        setButton(BUTTON_NEGATIVE, "Cancel", this)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Only OK reports a value; Cancel leaves onDateSet uncalled.
        if (which == BUTTON_POSITIVE) {
            val year = yearPicker.value
            val month = monthPicker.value
            onDateSet(year, month)
        }
    }
}
