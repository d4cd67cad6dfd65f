/*
 * Lists security log entries with a search filter, and dials the entry's phone number when a row
 * is tapped. submitFullList stores the complete list as the base for filtering and hands it to
 * ListAdapter, which diffs it by id. filter then narrows that stored list by first name or store
 * and submits the result. After each submitted list has been applied, notifyDataChangedCallback is
 * told whether it is empty. Row views get their values through data binding.
 */
package com.alrorio.iguard.presentation.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.databinding.LogNotificationItemBinding
import com.alrorio.iguard.domain.model.response.SecurityLogResponse

class SecurityLogAdapter :
    ListAdapter<SecurityLogResponse.Data, SecurityLogAdapter.NotificationViewHolder>(DiffCallback()) {

    /**
     * This is kept apart from the ListAdapter's current list so that every filter call starts from
     * the full set, not from the previous filter's result.
     */
    private var originalList: List<SecurityLogResponse.Data> = listOf()
    var notifyDataChangedCallback: ((Boolean) -> Unit)? = null

    fun submitFullList(list: List<SecurityLogResponse.Data>) {
        originalList = list
        // Submitting null first clears the shown rows, so the next list is inserted whole rather
        // than diffed against the old rows.
        submitList(null)
        // The callback runs once the list has been committed, so the empty flag matches what is on
        // screen.
        submitList(list) {
            notifyDataChangedCallback?.invoke(list.isEmpty())
        }
    }

    fun filter(query: String) {
        // A blank query, meaning empty or whitespace only, restores the full list. For example,
        // the query "ma" keeps an entry whose firstName is "Mark" or whose store is "Emart". An
        // entry whose name and store are both null never matches.
        val filteredList = if (query.isBlank()) {
            originalList
        } else {
            originalList.filter { data ->
                data.firstName?.contains(query, ignoreCase = true) == true ||
                        data.store?.contains(query, ignoreCase = true) == true
            }
        }

        submitList(filteredList) {
            notifyDataChangedCallback?.invoke(filteredList.isEmpty())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = LogNotificationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class NotificationViewHolder(
        private val binding: LogNotificationItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SecurityLogResponse.Data) {
            // executePendingBindings applies the values now instead of on the next frame, so a
            // recycled row does not briefly show the previous item.
            binding.data = item
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                val context = binding.root.context
                // A null phone dials "tel:" with no number. Null name parts become empty strings,
                // so firstName "Ana" with a null lastName gives "Ana " in the toast.
                val phone = item.phone ?: ""
                val name = "${item.firstName ?: ""} ${item.lastName ?: ""}"
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission. The user still has to press call.
                val callIntent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:$phone")
                }
                Toast.makeText(context, "Calling to $name", Toast.LENGTH_SHORT).show()
                context.startActivity(callIntent)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SecurityLogResponse.Data>() {
        override fun areItemsTheSame(
            oldItem: SecurityLogResponse.Data,
            newItem: SecurityLogResponse.Data
        ): Boolean {
            // The same id across two lists marks the same entry, so an edited entry is updated in
            // place.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SecurityLogResponse.Data,
            newItem: SecurityLogResponse.Data
        ): Boolean {
            return oldItem == newItem
        }
    }
}
