/*
 * Binding adapter for the formattedChillerNotification attribute: it builds one HTML string from a
 * chiller notification's time, store, outlet code, sensor name and temperature, and sets it on a
 * TextView.
 */
package com.alrorio.iguard.utils

import android.text.Html
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.alrorio.iguard.domain.model.response.ChillerNotResponse

/** Renders a chiller notification as HTML, with the message in the notification type's color. */
@BindingAdapter("formattedChillerNotification")
fun formattedChillerNotification(view: TextView, notification: ChillerNotResponse.Data?) {
    // A null notification clears the text instead of leaving the previous value on the view.
    if (notification == null) { view.text = ""; return }

    // Read the fields, falling back to empty strings
    val time          = notification.created ?: ""
    val outletCode    = notification.store?.outletCode ?: ""
    val storeName     = notification.store?.storeName ?: ""
    val sensorName    = notification.sensor?.chillerName ?: ""
    val gatewayName   = notification.gateway?.name ?: ""
    val temperature   = notification.temperatureValue ?: ""
    val rssi          = notification.rssiValue ?: ""
    val battery       = notification.batteryVoltageValue ?: ""
    val notificationTitle = notification.notificationType?.title ?: ""
    val notificationMsg = notification.notificationType?.message ?: ""
    // Without a type color the message falls back to a fixed default in the font tag.
    val notificationColor = notification.notificationType?.color ?: "#000000"

    // Build the HTML
    val html = """
    $time, <b>$storeName ($outletCode)</b><br>
    <b>$sensorName</b>, Temp:<b> $temperature°C</b>, 
    <font color="$notificationColor"><b>$notificationMsg</b></font>
""".trimIndent()

    // Legacy mode turns br tags into line breaks and b and font tags into styled spans.
    view.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
