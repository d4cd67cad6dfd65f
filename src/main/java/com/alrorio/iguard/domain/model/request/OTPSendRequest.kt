/*
 * Gson body with email and phone strings, both under unchanged JSON keys.
 */
package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

data class OTPSendRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String
)
