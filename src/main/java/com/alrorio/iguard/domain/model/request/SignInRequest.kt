/*
 * Gson sign-in body; @field: puts each SerializedName on the backing field Gson reads.
 */
package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

data class SignInRequest(
    @field:SerializedName("email_or_phone")
    val emailOrPhone:String,
    @field:SerializedName("password")
    val password: String
)
