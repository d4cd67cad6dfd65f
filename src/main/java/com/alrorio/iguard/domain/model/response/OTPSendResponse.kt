/*
 * Gson maps the OTP-send reply; a missing "message" is left null.
 */
package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

data class OTPSendResponse(
    @SerializedName("message")
    val message: String? = null
)
