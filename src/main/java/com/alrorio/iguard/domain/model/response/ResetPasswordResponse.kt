package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * Success alone matters to the caller; the body is not read.
 */
data class ResetPasswordResponse(
    @SerializedName("message")
    val message: String? = null
)
