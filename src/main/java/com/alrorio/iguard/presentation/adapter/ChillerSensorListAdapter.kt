/*
 * Binds a fixed list of chiller sensors to rows showing the place, the temperature and the online
 * status, with the colors taken from the data. Every bind passes the sensor's temperature color
 * back to the caller through onColorCalculated. Tapping any row navigates from the given
 * ChillerFragment to the chiller details screen. The arguments are the adapter's own id and name,
 * not values from the tapped sensor.
 */
package com.alrorio.iguard.presentation.adapter

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.R
import com.alrorio.iguard.databinding.LayoutChillerSensorItemBinding
import com.alrorio.iguard.domain.model.response.TempDeviceResponse
import com.alrorio.iguard.presentation.view.fragment.temperture.ChillerFragment

class ChillerSensorListAdapter(
    private val sensorList: List<TempDeviceResponse.ChillerSensor.Sensor>,
    private val id:Int,
    private val name:String,
    private val fragment: ChillerFragment,
    private val onColorCalculated: (String) -> Unit
) : RecyclerView.Adapter<ChillerSensorListAdapter.SensorViewHolder>() {

    inner class SensorViewHolder(val binding: LayoutChillerSensorItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SensorViewHolder {
        val binding = LayoutChillerSensorItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SensorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SensorViewHolder, position: Int) {
        val sensor = sensorList[position]
        with(holder.binding) {
            txtLocation.text = sensor.place
            txtTemp.text = "${sensor.temperature} \u00b0C"
            // temperatureColor must be a string that Color.parseColor accepts, such as "#RRGGBB".
            // Any other value makes parseColor throw IllegalArgumentException.
            txtTemp.setTextColor(Color.parseColor(sensor.temperatureColor))
            // This runs on every bind, so it fires again each time a row scrolls back into view,
            // not just once per sensor.
            onColorCalculated(sensor.temperatureColor)

            if (sensor.status) {
                txtStatus.text = "Online"
                txtStatus.setTextColor(Color.parseColor("#04c704"))
            } else {
                txtStatus.text = "Offline"
                txtStatus.setTextColor(Color.parseColor("#FF0000"))
            }

            // The bundle holds only adapter-level values, so every row opens the details screen
            // with the same arguments.
            root.setOnClickListener {
                val bundle = Bundle().apply {
                    putInt("ASSETS_ID", id)
                    putString("ASSETS_NAME", name)
                    putString("FRAGMENT_NAME", "ChillerFragment")
                }
                fragment.findNavController().navigate(R.id.chillerDetailsFragment, bundle)
            }
        }
    }

    override fun getItemCount(): Int = sensorList.size
}
