package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * The modules the user may open. A null data list is treated as empty.
 */
data class UserPermissionResponse(
    @SerializedName("data")
    val `data`: List<Data>? = null
) {
    /**
     * title drives navigation ("Security", "Chiller Temp", "AC Temp"). icon is a full URL or a
     * path relative to the portal host, and must be present.
     */
    data class Data(
        @SerializedName("title")
        val title: String,
        @SerializedName("icon")
        val icon: String
    )
}
