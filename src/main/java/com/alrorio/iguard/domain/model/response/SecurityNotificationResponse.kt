package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * Used for both recent security alerts and the security history. A null data list is treated as
 * empty.
 */
data class SecurityNotificationResponse(
    @SerializedName("data")
    val `data`: List<Data>? = null
) {
    /**
     * id identifies a row; the text fields may be missing and are then shown as empty.
     */
    data class Data(
        @SerializedName("id")
        val id: Int,
        @SerializedName("created_at")
        val createdAt: String? = null,
        @SerializedName("store")
        val store: String? = null,
        @SerializedName("branch_address")
        val branchAddress: String? = null,
        @SerializedName("message")
        val message: String? = null
    )
}
