package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only the code is sent; nothing in the body says which user or phone it belongs to.
 */
data class OTPVerifyRequest(
    @SerializedName("otp")
    val otp: String
)
