package com.alrorio.iguard.utils

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alrorio.iguard.R
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The callback gets start and end as "dd MMM yyyy" strings plus the whole days between them.
 */
class DateRangePickerDialog(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val onDateRangeSelected: (String, String, Int) -> Unit
) {
    fun show() {
        val dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText("Select Date Range")
            .setTheme(R.style.CustomDateRangePicker)
            .build()

        dateRangePicker.show(fragmentManager, "DateRangePicker")

        dateRangePicker.addOnPositiveButtonClickListener { selection ->
            val startDateMillis: Long? = selection.first
            val endDateMillis: Long? = selection.second

            val startDate = millisToDate(startDateMillis!!)
            val endDate = millisToDate(endDateMillis!!)
            // Integer division by 86,400,000 ms drops any remainder. A same-day range gives 0, and
            // ends two days apart give 2, because the end day is not counted.
            val daysBetween = ((endDateMillis - startDateMillis) / (24 * 60 * 60 * 1000)).toInt()

            onDateRangeSelected(startDate, endDate, daysBetween)
        }
    }

    private fun millisToDate(millis: Long): String {
        // Locale.ENGLISH keeps month names English whatever the app language is. The picker's
        // millis are UTC midnights, so they are read in UTC, or zones west of it get the day before.
        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date(millis))
    }
}
