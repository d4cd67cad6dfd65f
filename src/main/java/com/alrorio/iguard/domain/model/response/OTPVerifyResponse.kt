package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * A match is statusCode 200 inside an HTTP 200 body; any other code counts as a wrong OTP.
 */
data class OTPVerifyResponse(
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("user_id")
    val userId: Int
)
