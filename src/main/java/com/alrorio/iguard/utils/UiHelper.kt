/*
 * Stateless text helpers for the UI. One builds a styled comma-joined notification line, one
 * inserts line breaks after known message prefixes, and one converts a date string between two
 * patterns. A Context extension shows a short toast.
 */
package com.alrorio.iguard.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Locale

object UiHelper {

    fun getStyledNotificationText(
        createdAt: String,
        branchName: String,
        branchAddress: String,
        message: String
    ): SpannableString {
        // The span offsets below assume exactly this layout, where each ", " separator adds 2
        // characters. For example, with createdAt "10:00" and branchName "North", the name spans 7
        // to 12 and the address starts at 14.
        val content = "$createdAt, $branchName, $branchAddress, $message"
        val spannable = SpannableString(content)

        val nameStart = createdAt.length + 2
        val nameEnd = nameStart + branchName.length
        spannable.setSpan(StyleSpan(Typeface.BOLD), nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val addressStart = nameEnd + 2
        val addressEnd = addressStart + branchAddress.length
        spannable.setSpan(StyleSpan(Typeface.BOLD), addressStart, addressEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The address is both bold and black, while the message after it is only colored red.
        spannable.setSpan(ForegroundColorSpan(Color.BLACK), addressStart, addressEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val messageStart = addressEnd + 2
        val messageEnd = messageStart + message.length
        spannable.setSpan(ForegroundColorSpan(Color.RED), messageStart, messageEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        
        return spannable
    }

    /**
     * Kotlin's String replaceFirst is literal, not regex, and changes only the first match. For
     * example, "Maintenance Mode is ON" becomes "Maintenance Mode\nis ON", and "Security Schedule:
     * 8:00 AM" becomes "Security Schedule:\n8:00 AM".
     */
    fun formatMessageText(message: String): String {
        return when {
            message.startsWith("Security Schedule:") -> {
                // Add line break after "Security Schedule:"
                message.replaceFirst(": ", ":\n")
            }
            message.startsWith("Maintenance Mode is") -> {
                // Add line break before "is"
                message.replaceFirst(" is ", "\nis ")
            }
            message.startsWith("Emergency Mode is") -> {
                // Add line break before "is"
                message.replaceFirst(" is ", "\nis ")
            }
            else -> message
        }
    }
    
    /**
     * Convert date from dd MMM yyyy format to yyyy-MM-dd format
     */
    fun convertDateFormat(dateString: String): String {
        return try {
            val inputFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            // SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next
            // month instead of failing. Only a parse exception returns the input unchanged.
            val date = inputFormat.parse(dateString)
            outputFormat.format(date)
        } catch (e: Exception) {
            dateString // Return original if parsing fails
        }
    }

    /**
     * This is a member extension of UiHelper, so callers need UiHelper in scope to use it.
     */
    fun Context.toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
