/*
 * Lists branches with a status icon and reports each tap as the "storeName outletCode" label plus
 * the branch id. The search text and the status choice are kept as separate state, and both are
 * re-applied to the untouched full list whenever either one changes, so setting one filter never
 * undoes the other. Rows, item count and getFilteredSize all read filteredList, which starts as a
 * copy of the full list.
 */
package com.alrorio.iguard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.R
import com.alrorio.iguard.databinding.BranchListItemBinding
import com.alrorio.iguard.domain.model.response.BranchListResponse

class BranchNameAdapter(
    private val fullList: List<BranchListResponse.Data>,
    private val onClick: (String,Int) -> Unit
) : RecyclerView.Adapter<BranchNameAdapter.BranchViewHolder>() {

    /**
     * Starts as a copy of the full list and is replaced as a whole by applyCombinedFilter.
     */
    private var filteredList: List<BranchListResponse.Data> = fullList.toList()

    private var currentQuery = ""
    /**
     * Any string other than "online" or "offline", not only "all", lets every item pass the status
     * check.
     */
    private var currentStatus = "all" // "online", "offline", or "all"

    inner class BranchViewHolder(private val binding: BranchListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BranchListResponse.Data) {
            val notificationText = "${item.storeName} ${item.outletCode}"
            binding.txtNotification.text = notificationText
            val context = binding.root.context
            // Only gatewayNetwork true picks a non-pure icon: network true with battery false
            // gives low_battery, and both true gives ic_onlione. When the network is false, the
            // battery flag is ignored.
            val drawableRes =
                if (!item.gatewayNetwork && !item.sensorBattery) {
                R.drawable.pure // No data at all
            } else if (item.gatewayNetwork) {
                if (!item.sensorBattery){
                    R.drawable.low_battery
                }else{
                    R.drawable.ic_onlione
                }
            } else {
                R.drawable.pure // Network is down
            }

            binding.imgStatus.setImageResource(drawableRes)
            binding.root.setOnClickListener {
                onClick(notificationText,item.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchViewHolder {
        val binding =
            BranchListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BranchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BranchViewHolder, position: Int) {
        holder.bind(filteredList[position])
    }

    override fun getItemCount(): Int = filteredList.size

    fun filter(query: String) {
        currentQuery = query
        applyCombinedFilter()
    }

    fun filterByStatus(status: String) {
        currentStatus = status
        applyCombinedFilter()
    }

    private fun applyCombinedFilter() {
        // Example: with status "online" and query "ab", an item is kept only if gatewayNetwork is
        // true and storeName or outletCode contains "ab" in any case. A blank query, empty or only
        // spaces, matches every item.
        filteredList = fullList.filter { item ->
            val matchesStatus = when (currentStatus) {
                "online" -> item.gatewayNetwork
                "offline" -> !item.gatewayNetwork
                else -> true
            }

            val matchesSearch = currentQuery.isBlank() || item.storeName.contains(
                currentQuery,
                ignoreCase = true
            ) ||
                    item.outletCode.contains(currentQuery, ignoreCase = true)

            matchesStatus && matchesSearch
        }
        // The new list is not diffed against the old one, so every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Reflects the last applied filter, so it always equals getItemCount.
     */
    fun getFilteredSize(): Int = filteredList.size


}
