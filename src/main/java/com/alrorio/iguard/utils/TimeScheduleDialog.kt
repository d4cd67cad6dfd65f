/*
 * Shows a modal dialog with two time pickers for a start and an end time, and hands the chosen
 * pair to onTimeSelected as English 12-hour text. Call show() first: it builds the binding and the
 * AlertDialog, then parses the incoming times into the pickers and records them as originals when
 * both are non-empty. The OK handler compares the pickers against those originals and calls back
 * only when one differs. Each picker's listener keeps the text label beside it in step with the
 * picked time.
 */
package com.alrorio.iguard.utils

import android.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.alrorio.iguard.R
import com.alrorio.iguard.databinding.TimeRangePickerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Empty default times mean nothing is prefilled. onTimeSelected receives the start and end text in
 * that order, and onCancel runs only from the Cancel button.
 */
class TimeScheduleDialog(
    private val context: android.content.Context,
    private val currentStartTime: String = "",
    private val currentEndTime: String = "",
    private val onTimeSelected: (String, String) -> Unit,
    private val onCancel: () -> Unit = {}
) {
    
    // Both lateinit fields are assigned only by setupDialog, which is why dismiss and isShowing
    // check that dialog is initialized.
    private lateinit var binding: TimeRangePickerBinding
    private lateinit var dialog: AlertDialog
    
    // Store original values to compare later
    private var originalStartHour = 0
    // These stay 0 when nothing is prefilled or parsing fails, so an unchanged 0:00 (12:00 AM) on
    // both pickers is then treated as no change.
    private var originalStartMinute = 0
    private var originalEndHour = 0
    private var originalEndMinute = 0
    
    // setupDialog must run before populateTimePickers, because populating writes into the binding
    // that setupDialog creates.
    fun show() {
        setupDialog()
        // Only populate if we have values
        if (currentStartTime.isNotEmpty() && currentEndTime.isNotEmpty()) {
            populateTimePickers(currentStartTime, currentEndTime)
        }
        dialog.show()
    }
    
    private fun setupDialog() {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.time_range_picker, null, false)
        
        // Use 12-hour format
        binding.startTimePicker.setIs24HourView(false)
        binding.endTimePicker.setIs24HourView(false)
        
        // Set up time picker listeners
        setupTimePickerListeners()
        
        // Because the dialog is not cancelable, back presses and outside touches do not close it.
        // It closes only through OK or Cancel.
        dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setPositiveButton("OK") { _, _ ->
                // Pickers report 24-hour values; the result is formatted as 12-hour text
                val startHour = binding.startTimePicker.hour
                val startMinute = binding.startTimePicker.minute
                val endHour = binding.endTimePicker.hour
                val endMinute = binding.endTimePicker.minute
                
                // Only hour and minute are set, and the other fields keep the current date and
                // seconds. The pattern below prints neither, so they do not matter.
                val startTime = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, startHour)
                    set(Calendar.MINUTE, startMinute)
                }
                
                val endTime = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, endHour)
                    set(Calendar.MINUTE, endMinute)
                }
                
                // This is the same pattern parseTime reads, so the text can be passed back in as
                // currentStartTime/currentEndTime. English, so AM/PM stay as the server reads them.
                val format = SimpleDateFormat("h:mm a", Locale.ENGLISH)
                // For example, hour 14 and minute 5 become "2:05 PM".
                val startTimeStr = format.format(startTime.time)
                val endTimeStr = format.format(endTime.time)
                
                // Check if values actually changed
                var hasChanges = false
                if (startHour != originalStartHour || startMinute != originalStartMinute) {
                    hasChanges = true
                }
                if (endHour != originalEndHour || endMinute != originalEndMinute) {
                    hasChanges = true
                }
                
                // AlertDialog buttons close the dialog either way. With no change the user sees
                // the toast, the dialog closes and onTimeSelected is not called.
                if (!hasChanges) {
                    Toast.makeText(context, "No changes made", Toast.LENGTH_SHORT).show()
                } else {
                    // Only proceed if there are actual changes
                    onTimeSelected(startTimeStr, endTimeStr)
                }
            }
            .setNegativeButton("Cancel") { _, _ ->
                onCancel()
            }
            .setCancelable(false)
            .create()
    }
    
    private fun setupTimePickerListeners() {
        binding.startTimePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            updateTimeDisplay(binding.startTimeDisplay, hourOfDay, minute)
        }
        
        binding.endTimePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            updateTimeDisplay(binding.endTimeDisplay, hourOfDay, minute)
        }
    }
    
    private fun populateTimePickers(startTime: String, endTime: String) {
        // Both strings are parsed before anything is assigned. If either throws, the originals and
        // the pickers all keep their previous values.
        try {
            // Parse existing times
            val startParts = parseTime(startTime)
            val endParts = parseTime(endTime)
            
            // Store original values to compare later
            originalStartHour = startParts.first
            originalStartMinute = startParts.second
            originalEndHour = endParts.first
            originalEndMinute = endParts.second
            
            // Set time pickers (using 24-hour format for internal storage)
            binding.startTimePicker.hour = startParts.first
            binding.startTimePicker.minute = startParts.second
            binding.endTimePicker.hour = endParts.first
            binding.endTimePicker.minute = endParts.second
            
            // Update displays
            updateTimeDisplay(binding.startTimeDisplay, startParts.first, startParts.second)
            updateTimeDisplay(binding.endTimeDisplay, endParts.first, endParts.second)
            
        } catch (e: Exception) {
            // If parsing fails, keep the pickers as they are
            Log.e("TimeScheduleDialog", "Error parsing time: ${e.message}")
        }
    }
    
    /**
     * Parses a time in either 12-hour or 24-hour format
     */
    private fun parseTime(timeString: String): Pair<Int, Int> {
        // The check is case-sensitive. "2:30 pm" falls through to the split branch, where "30 pm"
        // fails toInt and the caller catches the exception.
        return if (timeString.contains("AM") || timeString.contains("PM")) {
            // Handle 12-hour format (e.g., "2:30 PM")
            val format = SimpleDateFormat("h:mm a", Locale.ENGLISH)
            val date = format.parse(timeString)
            val calendar = Calendar.getInstance().apply { time = date }
            // For example, "2:30 PM" yields (14, 30), and "12:15 AM" yields (0, 15).
            Pair(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        } else {
            // Handle 24-hour format (e.g., "14:30")
            val parts = timeString.split(":")
            // "14:30:00" gives (14, 30) and ignores the seconds. "9" has no second part and
            // throws, which the caller catches. The hour and minute ranges are not checked.
            Pair(parts[0].toInt(), parts[1].toInt())
        }
    }
    
    private fun updateTimeDisplay(textView: TextView, hour: Int, minute: Int) {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }
        // The labels follow the device locale, so the AM/PM markers shown here can differ from the
        // English text passed to onTimeSelected.
        val format = SimpleDateFormat("h:mm a", Locale.getDefault())
        textView.text = format.format(calendar.time)
    }
    
    fun dismiss() {
        // Calling this before show() is a no-op, because the dialog does not exist yet.
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.dismiss()
        }
    }
    
    fun isShowing(): Boolean {
        return ::dialog.isInitialized && dialog.isShowing
    }
}
