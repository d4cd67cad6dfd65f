/*
 * Gson maps the sign-up reply; unlike OTPSendResponse, message has no default.
 */
package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

data class SignUpResponse(
    @SerializedName("message")
    val message: String
)
