/*
 * Shows AC sensors as rows with their temperature, place, ambient reading and online state, and
 * opens the remote screen when a row is tapped. Callers hand over each list through
 * submitFullList, and ListAdapter diffs it against the shown list with DiffCallback before any
 * rows change. The click handler reads the sensor at the row's current position and packs the
 * adapter-wide AC id and name with that sensor's remote settings into a Bundle. It then navigates
 * from the given ACFragment to remoteFragment.
 */
package com.alrorio.iguard.presentation.adapter

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.R
import com.alrorio.iguard.databinding.LayoutSensorItemBinding
import com.alrorio.iguard.domain.model.response.TempDeviceResponse
import com.alrorio.iguard.presentation.view.fragment.ac.ACFragment

class SensorListAdapter(
    private val acId: Int?,
    private val acName: String?,
    private val fragment: ACFragment,
    private var sensors: List<TempDeviceResponse.AcSensor.Sensor> = emptyList()
) : ListAdapter<TempDeviceResponse.AcSensor.Sensor, SensorListAdapter.SensorViewHolder>(DiffCallback()) {

    /**
     * The listener is attached once per holder, not on each bind, so it looks up the sensor by
     * position at click time instead of capturing one.
     */
    inner class SensorViewHolder(val binding: LayoutSensorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // A holder that has been removed, or whose position is not yet known after a list
                // change, reports NO_POSITION, so such a tap is ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Reads the list the adapter shows, which the position belongs to, even while a
                // newer list submitted by submitFullList is still being diffed.
                val sensor = getItem(position)

                val bundle = Bundle().apply {
                    putInt("ASSETS_ID", acId ?: 0)
                    putString("ASSETS_NAME", acName ?: "N/A")
                    putString("FRAGMENT_NAME", "AC")

                    sensor.apply {
                        putString("AC_ON_OFF", acState ?: "NA")
                        putBoolean("AC_STATUS", status)
                        // The remote temperature is a string parsed as a whole number, so "24"
                        // gives 24, while "24.5", a blank value or null give 0.
                        putInt("AC_TEMP", acRemoteTemp?.toIntOrNull() ?: 0)
                        putString("AC_FAN_SPEED", acRemoteFanSpeed ?: "N/A")
                        putString("LOCATION", place ?: "Unknown")
                        putString("AC_REMOTE_MODE", acRemoteMode ?: "N/A")
                    }
                }

                fragment.findNavController().navigate(
                    R.id.remoteFragment,
                    bundle
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SensorViewHolder {
        return SensorViewHolder(
            LayoutSensorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: SensorViewHolder, position: Int) {
        val sensor = getItem(position)
        holder.binding.apply {
            // A non-null remote temperature gets the unit appended, so "24" shows as "24 °C"; null
            // shows "N/A".
            txtTemp.text = "${sensor.acRemoteTemp?.plus(" °C") ?: "N/A"}"
            // stateColor must be a form Color.parseColor accepts, such as "#RRGGBB" or a named
            // color, or the call throws while binding.
            txtTemp.setTextColor(Color.parseColor(sensor.stateColor))
            txtLocation.text = sensor.place
            txtDistance.text = sensor.ambientTemp

            txtStatus.apply {
                if (sensor.status) {
                    text = "Online"
                    setTextColor(Color.parseColor("#04c704"))
                } else {
                    text = "Offline"
                    setTextColor(Color.RED)
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<TempDeviceResponse.AcSensor.Sensor>() {
        /**
         * Rows are matched by equal temperature values. A sensor whose other fields change is
         * rebound in place, while one whose temperature changes is animated as a removal plus an
         * insertion.
         */
        override fun areItemsTheSame(oldItem: TempDeviceResponse.AcSensor.Sensor, newItem: TempDeviceResponse.AcSensor.Sensor): Boolean {
            return oldItem.temperature == newItem.temperature
        }

        override fun areContentsTheSame(oldItem: TempDeviceResponse.AcSensor.Sensor, newItem: TempDeviceResponse.AcSensor.Sensor): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Keeps the submitted list in sensors as well; clicks read the list the adapter shows.
     */
    fun submitFullList(list: List<TempDeviceResponse.AcSensor.Sensor>) {
        sensors = list
        submitList(list)
    }
}
