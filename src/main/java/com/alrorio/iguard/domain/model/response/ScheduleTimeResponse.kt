package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * message is shown or logged without a null check.
 */
data class ScheduleTimeResponse(
    @SerializedName("message")
    val message: String
)
