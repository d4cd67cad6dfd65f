package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * The token to refresh, sent in the body as well as (raw, without "Bearer") in the header.
 */
data class RefreshTokenRequestModel(
    @SerializedName("token")
    val token: String
)
