package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * One entry per chiller sensor. A null data list counts as "no data".
 */
data class ChillerGraphResponse(
    @SerializedName("data")
    val `data`: List<Data>? = null
) {
    /**
     * time and temperature are parallel lists; only indices present in both are plotted, and
     * temperatures are parsed from text. status "online" shows the online dot.
     */
    data class Data(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("serial")
        val serial: String? = null,
        @SerializedName("date_time")
        val dateTime: String? = null,
        @SerializedName("time")
        val time: List<String>? = null,
        @SerializedName("temperature")
        val temperature: List<String>? = null,
        @SerializedName("status")
        val status: String? = null
    )
}
