/*
 * Renders temperature notifications as rich-text rows and filters them by text. submitFullList
 * keeps a copy in originalList, and filter always works from that copy, so a new query never
 * narrows an already-filtered result and a blank query restores everything. Both paths report
 * emptiness through notifyChangedCallback only after the diff is committed, so the observer sees
 * what is actually displayed. Each row's colour name is mapped to a colour resource and placed
 * into HTML that HtmlCompat parses.
 */
package com.alrorio.iguard.presentation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.R
import com.alrorio.iguard.databinding.LayoutNotificationItemBinding
import com.alrorio.iguard.domain.model.response.AcNotificationResponse.Data

/** RecyclerView Adapter using ListAdapter + DiffUtil. */
class AcNotAdapter : ListAdapter<Data, AcNotAdapter.NotificationViewHolder>(DIFF) {

    companion object {
        /**
         * Matching by id keeps a notification's row when its fields change, so it is rebound
         * rather than animated as a removal plus an insertion.
         */
        private val DIFF = object : DiffUtil.ItemCallback<Data>() {
            override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Optional callback to observe the empty state.
     * Invoked after the diff is applied (post-commit).
     */
    var notifyChangedCallback: ((isEmpty: Boolean) -> Unit)? = null

    /** Keep an internal reference to the full list for filtering. */
    private var originalList: List<Data> = emptyList()

    /**
     * Submit the full list.
     * Also triggers callback with empty-state after commit.
     */
    fun submitFullList(list: List<Data>) {
        originalList = list.toList() // safe copy
        submitList(originalList) {
            notifyChangedCallback?.invoke(originalList.isEmpty())
        }
    }

    /**
     * Filter by branchAddress or store (case-insensitive).
     * Triggers callback with empty-state after the diff is applied.
     */
    fun filter(query: String) {
        // A blank query such as "" or "   " resubmits originalList itself.
        val filtered = if (query.isBlank()) {
            originalList
        } else {
            // Null address or store fields never match; for example, "mall" keeps an item whose
            // store is "City Mall" and drops one whose store and address are both null.
            originalList.filter { item ->
                (item.branchAddress?.contains(query, ignoreCase = true) == true) ||
                        (item.store?.contains(query, ignoreCase = true) == true)
            }
        }
        // Emptiness is taken from this filtered list, so a query that matches nothing reports
        // true.
        submitList(filtered) {
            notifyChangedCallback?.invoke(filtered.isEmpty())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = LayoutNotificationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(getItem(position)) // getItem(position) is safe with ListAdapter
    }

    class NotificationViewHolder(
        private val binding: LayoutNotificationItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: Data) = with(binding) {
            val ctx = root.context

            val address       = item.branchAddress.orEmpty()
            val createdAt     = item.createdAt.orEmpty()
            val deviceMessage = item.message.orEmpty()
            val notifType     = item.temperatureType.orEmpty()
            val temp          = item.temperatureValue.orEmpty()
            val sensor        = item.sensor.orEmpty()
            val notifColor    = item.notificationColor.orEmpty()
            val siteName      = item.store.orEmpty()
            val siteCode      = item.outlet.orEmpty()

            // Matching is a case-insensitive substring test checked top to bottom: light_blue has
            // to come before blue, which it also contains. "RED_ALERT" maps to red, and an empty
            // or unknown value falls back to black.
            val colorRes = when {
                notifColor.contains("green", true) -> R.color.refresh_green
                notifColor.contains("red", true) -> R.color.notification_color_red
                notifColor.contains("orange", true) -> R.color.notification_color_orange
                notifColor.contains("black", true) -> R.color.notification_color_gray
                notifColor.contains("light_blue", true) -> R.color.notification_color_lightBlue
                notifColor.contains("blue", true) -> R.color.notification_color_Blue
                else -> R.color.black
            }

            val baseColorInt = ContextCompat.getColor(ctx, colorRes)
            // Masking with 0xFFFFFF drops the alpha byte so the HTML gets a six-digit #RRGGBB
            // value; for example, an opaque 0xFF00FF00 becomes "#00FF00".
            val baseHex = String.format("#%06X", 0xFFFFFF and baseColorInt)

            val colorizedMsg = "<font color='$baseHex'><b>$deviceMessage</b></font>"
            val colorizedTemp = "<font color='$baseHex'>$temp°C</font>"
            // trimIndent strips the shared indent, and the visible line breaks come from the br
            // tags, because HTML parsing turns the raw newlines into spaces.
            val html = """
  
    <small><i>$createdAt</i></small><br>
      <b><font color='$baseHex'>$deviceMessage</font></b> — <b>$sensor</b>,
    <b>Store:</b> $siteName (<i>$siteCode</i>)<br>
    <b>Address:</b> $address<br>
    🌡️ <b>Temperature:</b> <font color='$baseHex'>$temp°C</font>
""".trimIndent()
            binding.txtNotification.text =
                HtmlCompat.fromHtml(
                    html, HtmlCompat.FROM_HTML_MODE_LEGACY
                )

            // createdAt is also inside the HTML body; here it is set again as plain text in its
            // own view, and is empty when the field is null.
            txtTime.text  = createdAt
        }
    }
}
