/*
 * Shows one row per AC asset, with the first sensor's state as the row's condition and a nested
 * list of all of that asset's sensors. Rows are diffed by id for identity and by equality for
 * content. Tapping a row packs the first sensor's settings into a Bundle and navigates the owning
 * ACFragment's NavController to the remote screen, so the fragment has to be hosted by a
 * NavController when a row is clicked.
 */
package com.alrorio.iguard.presentation.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.R
import com.alrorio.iguard.databinding.LayoutAcItemBinding
import com.alrorio.iguard.domain.model.response.TempDeviceResponse.AcSensor
import com.alrorio.iguard.presentation.view.fragment.ac.ACFragment

class AcListAdapter(private val fragment: ACFragment) :
    ListAdapter<AcSensor, AcListAdapter.AcViewHolder>(
        DiffCallback()
    ) {

    inner class AcViewHolder(val binding: LayoutAcItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Matching by id lets a changed reading rebind the same asset's row instead of removing and
     * inserting it; content is compared with equals.
     */
    class DiffCallback : DiffUtil.ItemCallback<AcSensor>() {
        override fun areItemsTheSame(oldItem: AcSensor, newItem: AcSensor): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AcSensor, newItem: AcSensor): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AcViewHolder {
        val binding = LayoutAcItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AcViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AcViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.txtSiteName.text = item.name
        binding.txtTemperatureDate.text = item.temperatureTime

        if (item.sensors.isNotEmpty()) {
            val firstSensor = item.sensors[0]
            binding.txtCondition.text = firstSensor.acState
            // Color.parseColor throws IllegalArgumentException if stateColor is not a colour
            // string it understands, such as "#RRGGBB".
            binding.txtCondition.setTextColor(Color.parseColor(firstSensor.stateColor))

        }


        // Nested RecyclerView
        binding.sensorRecyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
        // A new SensorListAdapter is created on every bind, so a recycled holder never shows the
        // sensors of the asset it was last bound to.
        val sensorAdapter = SensorListAdapter(item.id, item.name, fragment)
        binding.sensorRecyclerView.adapter = sensorAdapter
        sensorAdapter.submitFullList(item.sensors)  // submit all sensors

        binding.root.setOnClickListener {
            // With no sensors, every AC_* key and LOCATION fall back to their defaults, and the
            // asset id and name are still sent.
            val firstSensor = item.sensors.firstOrNull()
            val bundle = Bundle().apply {
                putInt("ASSETS_ID", item.id)

                putString("ASSETS_NAME", item.name ?: "N/A")
                putBoolean("AC_STATUS", firstSensor?.status ?: false)
                putString("AC_ON_OFF", firstSensor?.acState ?: "NA")
               // acRemoteTemp is text: "24" becomes 24, while "24.5", an empty value or null
               // becomes 0.
               putInt("AC_TEMP", firstSensor?.acRemoteTemp?.toIntOrNull() ?: 0)

                putString("AC_FAN_SPEED", firstSensor?.acRemoteFanSpeed ?: "N/A")

                putString("LOCATION", firstSensor?.place ?: "Unknown")


                putString(
                    "AC_REMOTE_MODE",
                    firstSensor?.acRemoteMode ?: "N/A"
                )

            }

            fragment.findNavController().navigate(R.id.remoteFragment, bundle)
        }
    }

    /**
     * Hands the list straight to submitList; no copy is made here.
     */
    fun submitFullList(list: List<AcSensor>) {
        submitList(list)
    }



}
