package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * Recent AC temperature alerts. A null data list is treated as empty.
 */
data class AcNotificationResponse(
    @SerializedName("data")
    val `data`: List<Data>? = null
) {
    /**
     * id identifies a row; missing text fields are shown as empty. notificationColor is matched by
     * substring (green, red, orange, black, light_blue, blue).
     */
    data class Data(
        @SerializedName("id")
        val id: Int,
        @SerializedName("branch_address")
        val branchAddress: String? = null,
        @SerializedName("store")
        val store: String? = null,
        @SerializedName("created_at")
        val createdAt: String? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("temperature_type")
        val temperatureType: String? = null,
        @SerializedName("temperature_value")
        val temperatureValue: String? = null,
        @SerializedName("sensor")
        val sensor: String? = null,
        @SerializedName("notification_color")
        val notificationColor: String? = null,
        @SerializedName("outlet")
        val outlet: String? = null
    )
}
