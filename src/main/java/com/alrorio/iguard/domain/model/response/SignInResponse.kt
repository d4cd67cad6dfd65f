package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * token is what later requests send as "Bearer <token>". data must be present in every
 * successful body, because the caller reads it without a null check.
 */
data class SignInResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("data")
    val `data`: Data
) {
    /**
     * id is stored as text, so any JSON number works. userType selects the role label.
     */
    data class Data(
        @SerializedName("id")
        val id: Int,
        @SerializedName("phone")
        val phone: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("user_type")
        val userType: String? = null
    )
}
