/*
 * Gson body for creating a ticket: outlet, issue type and engineer selection go as integers, while
 * the description and contact details go as strings.
 */
package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

data class CreateTicketRequest(
    @SerializedName("outlet")
    val outlet: Int,
    @SerializedName("issue_type")
    val issueType: Int,
    @SerializedName("issue_description")
    val issueDescription: String,
    @SerializedName("contact_information")
    val contactInformation: String,
    @SerializedName("engineer_selection")
    val engineerSelection: Int
)
