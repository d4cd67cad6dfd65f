package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * A null data leaves the profile screen unchanged; missing fields are shown as "N/A".
 */
data class UserProfileResponse(
    @SerializedName("data")
    val `data`: Data? = null
) {
    data class Data(
        @SerializedName("first_name")
        val firstName: String? = null,
        @SerializedName("last_name")
        val lastName: String? = null,
        @SerializedName("phone")
        val phone: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("user_type")
        val userType: String? = null
    )
}
