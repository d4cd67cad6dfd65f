/*
 * Lists energy meter readings per store and lets a text query narrow them by store name.
 * submitFullList keeps the complete list so that filter always starts from it. Both methods report
 * through notifyChangedCallback whether the shown list is empty once the list is committed. Each
 * row shows the store name, time, kWh value and customer count, and a tap passes the item's device
 * to the optional RecyclerGatewayClickListener. DiffCallback treats items with the same device as
 * the same row.
 */
package com.alrorio.iguard.presentation.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.databinding.EnergyListItemBinding
import com.alrorio.iguard.domain.model.response.EnergyMeterResponse
import com.alrorio.iguard.interfaces.RecyclerGatewayClickListener

class EnergyAdapter(private val listener: RecyclerGatewayClickListener? = null) : ListAdapter<EnergyMeterResponse.Data, EnergyAdapter.EnergyViewHolder>(DiffCallback()) {
    private var originalList  = emptyList<EnergyMeterResponse.Data>()

    var notifyChangedCallback: ((Boolean) -> Unit)? = null

    fun submitFullList(list: List<EnergyMeterResponse.Data>)
    {
        originalList = list

        // Clearing with null first makes the new list replace the old one in full instead of being
        // diffed. The empty check runs only after the second commit.
        submitList(null) {
            submitList(list) {
                notifyChangedCallback?.invoke(list.isNullOrEmpty())
            }
        }
    }

    fun filter(query: String)
    {
        // A blank query shows everything. Otherwise an item is kept only when its storeName
        // contains the query, ignoring case, and items with a null storeName are dropped. For
        // example, "nor" keeps "North Hub".
        val filteredList = if (query.isBlank()) originalList
        else originalList.filter {
            it.storeName?.contains(query, true) == true
        }

        submitList(filteredList) {
            notifyChangedCallback?.invoke(filteredList.isNullOrEmpty())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnergyViewHolder {
        val binding = EnergyListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EnergyViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: EnergyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<EnergyMeterResponse.Data>() {
        /**
         * Rows are matched by device, so two items with the same device count as one row when
         * diffing.
         */
        override fun areItemsTheSame(oldItem: EnergyMeterResponse.Data, newItem: EnergyMeterResponse.Data) = oldItem.device == newItem.device

        override fun areContentsTheSame(oldItem: EnergyMeterResponse.Data, newItem: EnergyMeterResponse.Data) = oldItem == newItem
    }

    class EnergyViewHolder(private val binding: EnergyListItemBinding, private val listener: RecyclerGatewayClickListener?) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EnergyMeterResponse.Data)
        {
            with(binding) {
                txtBranchName.text = item.storeName ?: ""
                txtDateTime.text = item.createdAt ?: ""
                txtEnergyWat.text = "${item.kwh} kw/h"
                txtCustomerCount.text = item.customerCount ?: ""

                // The customer label is hidden on every bind, although the count text is still
                // set.
                txtCustomer.visibility = View.GONE

                binding.root.setOnClickListener {
                    // The position is read when the click happens, not at bind time, so it
                    // reflects any moves since binding. During a pending update it is NO_POSITION
                    // and the click is ignored.
                    val pos = bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION)
                    {
                        val device = item.device
                        val gatewayName = "SecurityGW"
                        Log.d("EnergyAdapter", "Clicked: device=$device, pos=$pos")
                        // The gateway name passed to the listener is the same fixed value for
                        // every row.
                        listener?.onGatewayItemClickListener(it, pos, device, gatewayName)
                    }
                }
            }
        }
    }
}
