package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * Security override log entries. A null data list is treated as empty.
 */
data class SecurityLogResponse(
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
        @SerializedName("first_name")
        val firstName: String? = null,
        @SerializedName("last_name")
        val lastName: String? = null,
        @SerializedName("phone")
        val phone: String? = null,
        @SerializedName("store")
        val store: String? = null,
        @SerializedName("action")
        val action: String? = null
    )
}
