package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * All values go out as plain strings. phone must be the same number the OTP was sent to, since
 * the server checks otp against it.
 */
data class SignUpRequest(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("otp")
    val otp: String
)
