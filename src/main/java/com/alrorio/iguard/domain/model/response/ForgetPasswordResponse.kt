package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * The outcome is carried in statusCode inside an HTTP 200 body: 200 opens the OTP step, 400 and
 * 404 show message. emailOrPhone and otp are needed for the reset request when statusCode is 200.
 */
data class ForgetPasswordResponse(
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("email_or_phone")
    val emailOrPhone: String,
    @SerializedName("otp")
    val otp: String,
    @SerializedName("message")
    val message: String
)
