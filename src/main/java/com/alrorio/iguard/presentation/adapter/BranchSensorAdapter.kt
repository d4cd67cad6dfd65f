/*
 * Shows one row per sensor with its type and serial number, a date label, the location, the
 * battery change date and a coloured status. Clicks are wired once per view holder. The sensor is
 * looked up from the holder's current adapter position at tap time, so a recycled holder reports
 * the sensor it now shows. Rows whose sensorType is exactly "Horn" ignore taps and use a different
 * date label.
 */
package com.alrorio.iguard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.R
import com.alrorio.iguard.databinding.BranchSensorItemBinding
import com.alrorio.iguard.domain.model.response.StatusCheckResponse

class BranchSensorAdapter(
    private val sensors: List<StatusCheckResponse.Sensor>,
    private val onItemClick: (StatusCheckResponse.Sensor, Int) -> Unit
) : RecyclerView.Adapter<BranchSensorAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: BranchSensorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Attach click listener once here; horn sensors are not clickable
            binding.root.setOnClickListener {
                // NO_POSITION is reported while the holder is detached or its item is being
                // removed, and such taps are dropped.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                    val sensor = sensors[position]
                    if (sensor.sensorType != "Horn") {
                        onItemClick(sensor, position)
                    }
                }
            }
        }

        fun bind(sensor: StatusCheckResponse.Sensor) {

            binding.txtSensorType.text =sensor.sensorType + "\n"+ sensor.serialNumber
            // The Horn label comes from a string resource, while every other type gets a fixed
            // English text.
            if (sensor.sensorType == "Horn"){
                binding.txtdateHear.text=binding.root.context.getString(R.string.install_change_date)
            } else {
                binding.txtdateHear.text = "Battery change date:"
            }
            binding.txtLocation.text = sensor.location
            binding.txtSensorDate.text = sensor.batteryChangeDate

            val statusText = sensor.onlineText
            binding.txtSensorStatus.text = statusText

            // Green needs online to be true and the status text to differ from "Battery Outage".
            // An online sensor whose onlineText is "Battery Outage" is still shown red.
            val statusColor = when {
                sensor.online && statusText != "Battery Outage" -> R.color.notification_color_green
                else -> R.color.notification_color_red
            }
            binding.txtSensorStatus.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    statusColor
                )
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            BranchSensorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val sensor = sensors[position]
        holder.bind(sensor)

    }

    override fun getItemCount(): Int = sensors.size
}
