package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only logged by the caller.
 */
data class AcControlResponse(
    @SerializedName("message")
    val message: String? = null
)
