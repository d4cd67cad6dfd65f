package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * statusCode 200 means the user already exists, 404 means it does not.
 */
data class ExistingUserResponse(
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("message")
    val message: String? = null
)
