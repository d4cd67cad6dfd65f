/*
 * Shows one row per gateway from a fixed list, filling in location, last signal time and status
 * text, and colouring the status green or red from the online flag. The list is taken at
 * construction and never replaced, so the row count and positions stay fixed. The supplied context
 * is used only to resolve the two status colours.
 */
package com.alrorio.iguard.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.R
import com.alrorio.iguard.databinding.BranchGatewayItemBinding
import com.alrorio.iguard.domain.model.response.StatusCheckResponse

class BranchGatewayAdapter(
    private val gateways: List<StatusCheckResponse.Gateway>,
    private val context: Context
) : RecyclerView.Adapter<BranchGatewayAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: BranchGatewayItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(gateway: StatusCheckResponse.Gateway) {
            // A null location shows "N/A"; any other location shows its toString() text.
            binding.txtLocation.text = gateway.location?.toString() ?: "N/A"
            binding.txtLastSignal.text = gateway.lastSignalTime

            // Comparing with true makes a null online flag count as offline, so that status is
            // drawn red.
            val isOnline = gateway.online == true
            binding.txtGatewayStatus.text = gateway.onlineText
            binding.txtGatewayStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isOnline) R.color.notification_color_green else R.color.notification_color_red
                )
            )

            binding.root.setOnClickListener {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BranchGatewayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(gateways[position])
    }

    override fun getItemCount(): Int = gateways.size
}
