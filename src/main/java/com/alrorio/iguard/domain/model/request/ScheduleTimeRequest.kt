/*
 * Gson body with start and end times kept as strings, not parsed here.
 */
package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

data class ScheduleTimeRequest(
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("end_time")
    val endTime: String
)
