package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * A null or empty data list is treated as "no branch".
 */
data class BranchListResponse(
    @SerializedName("data")
    val `data`: List<Data>? = null
) {
    /**
     * gatewayNetwork and sensorBattery pick the row's status icon; storeName and outletCode are
     * searched, so both must be present.
     */
    data class Data(
        @SerializedName("id")
        val id: Int,
        @SerializedName("store_name")
        val storeName: String,
        @SerializedName("outlet_code")
        val outletCode: String,
        @SerializedName("gateway_network")
        val gatewayNetwork: Boolean,
        @SerializedName("sensor_battery")
        val sensorBattery: Boolean
    )
}
