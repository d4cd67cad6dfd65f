/*
 * Request body giving a start date, end date and type as strings under snake_case JSON keys.
 */
package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

data class ActivityRequest(
    @SerializedName("start_date")
    val startDate: String,

    @SerializedName("end_date")
    val endDate: String,

    @SerializedName("type")
    val type: String,
)
