package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only logged by the caller.
 */
data class FCMResponse(
    @SerializedName("message")
    val message: String? = null
)
