package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * Branches for the AC and chiller spinners. A null data list is treated as empty.
 */
data class BranchResponse(
    @SerializedName("data")
    val `data`: List<Data>? = null
) {
    data class Data(
        @SerializedName("id")
        val id: Int,
        @SerializedName("store_name")
        val storeName: String
    )
}
