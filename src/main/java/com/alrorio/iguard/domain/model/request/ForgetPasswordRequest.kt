package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * Carries the phone number or email typed in the forgot-password dialog under the same combined
 * key that ResetPasswordRequest uses.
 */
data class ForgetPasswordRequest(
    @SerializedName("email_or_phone")
    val emailOrPhone: String
)
