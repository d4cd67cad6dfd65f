package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

data class OutletListResponse(
    @SerializedName("data")
    val `data`: List<Data>
) {
    /**
     * Both values are shown and searched, so both must be present.
     */
    data class Data(
        @SerializedName("store_name")
        val storeName: String,
        @SerializedName("outlet_code")
        val outletCode: String
    )
}
