/*
 * Gson body holding the old and new password strings under snake_case JSON keys.
 */
package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("old_password")
    val oldPassword: String,
    @SerializedName("new_password")
    val newPassword: String
)
