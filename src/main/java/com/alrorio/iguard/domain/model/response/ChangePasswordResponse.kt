package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * The outcome is carried in statusCode inside an HTTP 200 body: 200 logs the user out, 400 shows
 * errors.oldPassword, or message when that is missing.
 */
data class ChangePasswordResponse(
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("errors")
    val errors: Errors? = null
) {
    data class Errors(
        @SerializedName("old_password")
        val oldPassword: String? = null
    )
}
