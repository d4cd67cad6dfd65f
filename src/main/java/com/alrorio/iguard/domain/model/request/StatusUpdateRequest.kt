package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * The new ticket status as text, for example "requested" or "completed".
 */
data class StatusUpdateRequest(
    @SerializedName("status")
    val status: String
)
