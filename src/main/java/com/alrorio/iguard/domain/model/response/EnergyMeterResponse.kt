package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * Latest energy readings per meter. A null data list is treated as empty.
 */
data class EnergyMeterResponse(
    @SerializedName("data")
    val `data`: List<Data>? = null
) {
    /**
     * device identifies a row. kwh is shown as text, so a JSON number is kept as written.
     */
    data class Data(
        @SerializedName("store_name")
        val storeName: String? = null,
        @SerializedName("created_at")
        val createdAt: String? = null,
        @SerializedName("kwh")
        val kwh: String? = null,
        @SerializedName("customer_count")
        val customerCount: String? = null,
        @SerializedName("device")
        val device: Int
    )
}
