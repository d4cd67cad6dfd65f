/*
 * Shows chiller notifications in a RecyclerView and lets a text query narrow them.
 * submitFullListNot stores the complete list in originalList, and filter always starts from that
 * copy, so a new query never works on an already narrowed list. Once a list is committed,
 * notifyChangedCallback is told whether the shown list is empty. DiffCallback matches rows by id
 * and uses full equality to decide which rows to rebind.
 */
package com.alrorio.iguard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.databinding.ItemChillerNotificationBinding
import com.alrorio.iguard.domain.model.response.ChillerNotResponse

class ChillerNotAdapter : ListAdapter<ChillerNotResponse.Data, ChillerNotAdapter.NotificationViewHolder>(DiffCallback()) {

    /**
     * Unfiltered source for filter. It starts empty, so filter matches nothing until
     * submitFullListNot has been called.
     */
    private var originalList = emptyList<ChillerNotResponse.Data>()
    var notifyChangedCallback: ((Boolean) -> Unit)? = null

    fun submitFullListNot(list: List<ChillerNotResponse.Data>) {
        originalList = list

        // Submitting null first clears the current list, so the new list replaces the old one in
        // full instead of being diffed against it. The inner submit and the empty check run only
        // after each commit finishes.
        submitList(null) {
            submitList(list) {
                notifyChangedCallback?.invoke(list.isNullOrEmpty())
            }
        }
    }

    /**
     * A blank query restores the full list. Otherwise an item is kept when its store name, outlet
     * code or chiller name contains the query, ignoring case. A null field counts as no match, so
     * the query "abc" keeps a store named "Downtown ABC".
     */
    fun filter(query: String) {
        val filteredList = if (query.isBlank()) {
            originalList
        } else {
            originalList.filter {
                it.store.storeName?.contains(query, true) == true ||
                        it.store.outletCode?.contains(query, true) == true ||
                        it.sensor.chillerName?.contains(query, true) == true

            }
        }

        submitList(filteredList) {
            notifyChangedCallback?.invoke(filteredList.isNullOrEmpty())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = ItemChillerNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class NotificationViewHolder(private val binding: ItemChillerNotificationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChillerNotResponse.Data) {
            binding.notification = item
            binding.executePendingBindings()
        }
    }

    /**
     * Items with the same id count as the same row, and that row is rebound only when the two
     * items are not equal.
     */
    class DiffCallback : DiffUtil.ItemCallback<ChillerNotResponse.Data>() {
        override fun areItemsTheSame(oldItem: ChillerNotResponse.Data, newItem: ChillerNotResponse.Data): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ChillerNotResponse.Data, newItem: ChillerNotResponse.Data): Boolean =
            oldItem == newItem
    }
}
