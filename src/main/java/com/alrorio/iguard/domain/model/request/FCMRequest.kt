/*
 * Gson body pairing a token with a user id, both as strings.
 */
package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

data class FCMRequest(
    @SerializedName("token")
    val token: String,

    @SerializedName("user_id")
    val userId: String
)
