/*
 * Gson body reporting a battery change date for one sensor id, keyed in snake_case.
 */
package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

data class BatteryChangeRequest(
    @SerializedName("battery_change_date")
    val batteryChangeDate: String,
    @SerializedName("sensor_id")
    val sensorId: Int
)
