/*
 * Maps a ticket's JSON keys to Kotlin properties for Gson; created_date and attachment_count use
 * snake_case names that differ from the property names.
 */
package com.alrorio.iguard.domain.model

import com.google.gson.annotations.SerializedName

data class Ticket(
    @SerializedName(value = "status")
    val status: String,
    @SerializedName(value = "description")
    val description: String,
    @SerializedName(value = "engineer")
    val engineer: String,
    @SerializedName(value = "created_date")
    val createdDate: String,
    @SerializedName(value = "attachment_count")
    val attachmentCount: Int = 0,
)
