package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * email is sent as edited, alongside the edited names.
 */
data class UserProfileUpdateRequest(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("email")
    val email: String
)
