package com.alrorio.iguard.utils

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * The default callback gives the no-argument constructor that the framework uses to recreate the
 * fragment, for example after a rotation; a recreated picker then reports to no one.
 */
class DatePickerFragment(private val onDateSelected: (String) -> Unit = {}) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // The picker opens on today. Calendar months are 0-based, hence +1: year 987, month 0, day
        // 7 gives "0987-01-07".
        return DatePickerDialog(requireContext(), { _, selectedYear, selectedMonth, selectedDay ->
            val selectedDate = String.format("%04d-%02d-%02d", selectedYear, selectedMonth + 1, selectedDay)
            onDateSelected(selectedDate)
        }, year, month, day)
    }
}
