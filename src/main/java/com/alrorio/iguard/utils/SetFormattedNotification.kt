/*
 * Data-binding adapter that renders one security log entry in a TextView as a single
 * comma-separated line of styled HTML, with the name and phone in bold and the action in green.
 */
package com.alrorio.iguard.utils

import android.text.Html
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.alrorio.iguard.R
import com.alrorio.iguard.domain.model.response.SecurityLogResponse

@BindingAdapter("formattedNotification")
fun setFormattedNotification(view: TextView, data: SecurityLogResponse.Data?) {
    // A null entry clears the text, so the view shows no earlier entry.
    if (data == null) {
        view.text = ""
        return
    }

    val time = data.createdAt ?: ""
    val name = (data.firstName ?: "") + " " + (data.lastName ?: "")
    val phone = data.phone ?: ""
    val store = data.store ?: ""
    val action = data.action ?: ""

    val color = view.context.getColor(R.color.refresh_green)
    // Masking drops the alpha byte so the format gives six hex digits, e.g. 0xFF112233 becomes
    // #112233, which the font tag accepts.
    val hexColor = String.format("#%06X", 0xFFFFFF and color)

    val html = """
        $time,
        <b>$name</b>,
        <b>$phone</b>,
        $store,
        <font color="$hexColor">$action</font>
    """.trimIndent()
    view.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
