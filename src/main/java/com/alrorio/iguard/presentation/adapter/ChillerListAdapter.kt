/*
 * Shows one card per chiller group, each holding its own vertical list of sensors, and opens the
 * chiller details screen for the tapped group. The owning fragment is passed down to the nested
 * ChillerSensorListAdapter and is also used here to navigate through its NavController. The nested
 * adapter reports a colour back, and this adapter paints that colour on the card's edge strips.
 */
package com.alrorio.iguard.presentation.adapter

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.R
import com.alrorio.iguard.databinding.LayoutDeviceItemBinding
import com.alrorio.iguard.domain.model.response.TempDeviceResponse
import com.alrorio.iguard.presentation.view.fragment.temperture.ChillerFragment

class ChillerListAdapter(
    private val chillerList: List<TempDeviceResponse.ChillerSensor>,
    private val fragment: ChillerFragment
) : RecyclerView.Adapter<ChillerListAdapter.ChillerViewHolder>() {

    inner class ChillerViewHolder(val binding: LayoutDeviceItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChillerViewHolder {
        val binding =
            LayoutDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChillerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChillerViewHolder, position: Int) {
        val group = chillerList[position]
        val b = holder.binding

        b.txtSiteName.text = group.name
        // An empty time string shows "No Recent Data".
        b.txtTemperatureDate.text = group.temperatureTime.takeIf { it.isNotEmpty() }
            ?: "No Recent Data"

        // A new layout manager and a new nested adapter are set on every bind, so a recycled row's
        // inner list always shows the current group.
        b.sensorRecyclerView.layoutManager =
            LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)



        // The colour string from the nested adapter is parsed with Color.parseColor and applied to
        // both view and endView. parseColor throws IllegalArgumentException for a string it cannot
        // parse.
        b.sensorRecyclerView.adapter =
            ChillerSensorListAdapter(group.sensors, group.id ,group.name, fragment) { color ->
                b.view.setBackgroundColor(Color.parseColor(color))
                b.endView.setBackgroundColor(Color.parseColor(color))
            }
        b.root.setOnClickListener {

            // The group id and name travel under the keys ASSETS_ID and ASSETS_NAME, so the
            // destination has to read those exact keys.
            val bundle = Bundle().apply {
                putInt("ASSETS_ID", group.id)
                putString("ASSETS_NAME", group.name)
            }
            fragment.findNavController().navigate(R.id.chillerDetailsFragment, bundle)
        }

    }

    override fun getItemCount(): Int = chillerList.size
}
