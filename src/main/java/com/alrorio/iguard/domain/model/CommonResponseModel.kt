/*
 * Gson fills these fields from the snake_case JSON keys named in SerializedName; data stays
 * untyped as Any, and errors is a string-to-string map.
 */
package com.alrorio.iguard.domain.model

import com.google.gson.annotations.SerializedName

data class CommonResponseModel (@SerializedName("status_code") val statusCode: Int,
                                @SerializedName("message") val message: String? = null,
                                @SerializedName("success") val success: Boolean? = null,
                                @SerializedName("data") val data: Any? = null,
                                @SerializedName("errors") val errors: Map<String, String>? = null)
