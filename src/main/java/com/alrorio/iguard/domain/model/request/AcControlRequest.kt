/*
 * Gson body for setting an air conditioner's mode, fan speed, power and temperature; a null
 * sensor_id or store_id is left out, as Gson skips nulls by default.
 */
package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

data class AcControlRequest(
    @SerializedName(value = "ac_mode")
    val acMode: String,
    @SerializedName(value = "fan_speed")
    val fanSpeed: String,
    @SerializedName(value = "off_on")
    val offOn: String,
    @SerializedName(value = "sensor_id")
    val sensorId: Int? = null,
    @SerializedName(value = "store_id")
    val storeId: Int? = null,
    @SerializedName(value = "temperature")
    val temperature: String,
)
