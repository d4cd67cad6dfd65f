/*
 * Gson body with otp, password and email_or_phone strings; only emailOrPhone is renamed.
 */
package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("otp")
    val otp: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("email_or_phone")
    val emailOrPhone: String
)
