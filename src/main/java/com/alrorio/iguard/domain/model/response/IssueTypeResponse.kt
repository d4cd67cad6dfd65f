package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * data must be present, because the caller reads it without a null check.
 */
data class IssueTypeResponse(
    @SerializedName("data")
    val `data`: List<Data>
) {
    data class Data(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String
    )
}
