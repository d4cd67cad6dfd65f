/*
 * Maps the JSON body returned when a ticket is created into Kotlin objects through Gson, whose
 * @SerializedName keys tie each snake_case JSON key to a property; nested JSON objects decode into
 * the three inner classes, which hold no logic and share no state.
 */
package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any, including the elements of files, are filled by Gson with whatever the JSON
 * holds: an object becomes a map, a number becomes a Double and a string becomes a String.
 */
data class CreateTicketResponse(
    @SerializedName("additional_photo")
    val additionalPhoto: Any,
    @SerializedName("contact_information")
    val contactInformation: String,
    @SerializedName("created_by")
    val createdBy: Int,
    @SerializedName("engineer_acknowledgement")
    val engineerAcknowledgement: String,
    @SerializedName("engineer_selection")
    val engineerSelection: EngineerSelection,
    @SerializedName("files")
    val files: List<Any>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("issue_description")
    val issueDescription: String,
    @SerializedName("issue_type")
    val issueType: IssueType,
    @SerializedName("om_acknowledgement")
    val omAcknowledgement: String,
    @SerializedName("open_date")
    val openDate: String,
    @SerializedName("outlet")
    val outlet: Outlet
) {
    /**
     * Decoded from the nested engineer_selection object; user stays a bare integer rather than a
     * nested object.
     */
    data class EngineerSelection(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("support_engineer")
        val supportEngineer: Boolean,
        @SerializedName("user")
        val user: Int
    )

    data class IssueType(
        @SerializedName("details")
        val details: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String
    )

    /**
     * Only the outlet id, code and store name are read; Gson ignores any other keys in the outlet
     * object.
     */
    data class Outlet(
        @SerializedName("id")
        val id: Int,
        @SerializedName("outlet_code")
        val outletCode: String,
        @SerializedName("store_name")
        val storeName: String
    )
}
