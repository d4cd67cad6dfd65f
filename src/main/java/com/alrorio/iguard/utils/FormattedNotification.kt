package com.alrorio.iguard.utils

import android.text.Html
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.alrorio.iguard.R
import com.alrorio.iguard.domain.model.response.SecurityNotificationResponse

/** Renders a security notification as HTML, with the message in red. */
@BindingAdapter("formattedNotification")
fun formattedNotification(view: TextView, notification: SecurityNotificationResponse.Data?) {
    // Null clears the text so a reused view keeps no old content.
    if (notification == null) {
        view.text = ""
        return
    }

    // Extract values safely
    val time     = notification.createdAt ?: ""
    val outlet   = notification.store ?: ""
    val address  = notification.branchAddress ?: ""
    val message  = notification.message ?: ""

    // Resolve colors as #RRGGBB strings
    val warmRed   = String.format("#%06X", 0xFFFFFF and view.context.getColor(R.color.notification_color_red))
    val black = String.format("#%06X", 0xFFFFFF and view.context.getColor(android.R.color.black))

    // Build the HTML
    val html =  """
        <t>$time</t>, 
        <b>$outlet, $address</b>, 
        <font color="$warmRed">$message</font>
    """.trimIndent()

    // Apply the HTML
    view.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
