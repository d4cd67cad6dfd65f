/*
 * Holds a version reply's JSON data string, null when absent.
 */
package com.alrorio.iguard.domain.model

import com.google.gson.annotations.SerializedName

data class VersionNumberResponse(
    @SerializedName("data")
    val data: String? = null
)
