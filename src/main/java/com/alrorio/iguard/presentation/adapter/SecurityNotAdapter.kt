/*
 * Lists security notifications with a text filter on branch address or store. It keeps the full
 * list as the filtering base and submits either that list or a filtered copy to ListAdapter, which
 * diffs by id. notifyChangedCallback gets true when the list just applied is empty. Rows take
 * their values through data binding and have no click handling.
 */
package com.alrorio.iguard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.databinding.ItemNotificationBinding
import com.alrorio.iguard.domain.model.response.SecurityNotificationResponse

class SecurityNotAdapter :
    ListAdapter<SecurityNotificationResponse.Data, SecurityNotAdapter.NotificationViewHolder>(DiffCallback()) {

    /**
     * Every filter call starts from this list, so successive queries do not narrow each other.
     */
    private var originalList: List<SecurityNotificationResponse.Data> = listOf()
    var notifyChangedCallback: ((Boolean) -> Unit)? = null

    fun submitFullListNot(list: List<SecurityNotificationResponse.Data>) {
        originalList = list
        // The second submit is made inside the callback of the null submit, so the clear is
        // committed before the full list is handed over. The final callback reports whether the
        // full list is empty.
        submitList(null) {
            submitList(list) {
                notifyChangedCallback?.invoke(list.isEmpty())
            }
        }
    }

    fun filter(query: String) {
        val filteredList = if (query.isBlank()) {
            // A blank query restores the full list. Otherwise an entry is kept only if its
            // branchAddress or store contains the query, ignoring case. For example, "north"
            // matches "North Street". Null fields never match.
            originalList
        } else {
            originalList.filter { data ->
                data.branchAddress?.contains(query, ignoreCase = true) == true ||
                        data.store?.contains(query, ignoreCase = true) == true
            }
        }

        submitList(filteredList) {
            notifyChangedCallback?.invoke(filteredList.isEmpty())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding =
            ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class NotificationViewHolder(private val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SecurityNotificationResponse.Data) {
            // Pending bindings are run at once so a recycled row does not show the previous
            // notification for a frame.
            binding.notification = item
            binding.executePendingBindings()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SecurityNotificationResponse.Data>() {
        override fun areItemsTheSame(
            oldItem: SecurityNotificationResponse.Data,
            newItem: SecurityNotificationResponse.Data
        ): Boolean {
            // Matching by id lets an edited notification be updated in place instead of being
            // removed and re-inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SecurityNotificationResponse.Data,
            newItem: SecurityNotificationResponse.Data
        ): Boolean {
            return oldItem == newItem
        }
    }
}
