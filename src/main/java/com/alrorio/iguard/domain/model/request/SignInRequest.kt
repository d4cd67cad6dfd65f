package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

data class SignInRequest(
    @field:SerializedName("email_or_phone")
    val usrEmail:String,
    @field:SerializedName("password")
    val password: String
)
