/*
 * Gson body with email and phone_number, named exactly as their JSON keys.
 */
package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

data class ExistingUserRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("phone_number")
    val phone_number: String
)
