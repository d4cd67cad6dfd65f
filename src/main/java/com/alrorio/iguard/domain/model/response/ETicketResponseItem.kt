/*
 * Models a JSON array of ticket records as Gson binds it. Each @SerializedName maps a snake_case
 * key to a camelCase property, and nested objects bind to the inner data classes. Dates and file
 * references stay as plain strings, with no parsing.
 */
package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList with a concrete element type lets Gson read the generic superclass, so the
 * top-level array can be parsed into this class directly.
 */
class ETicketResponseItem : ArrayList<ETicketResponseItem.ETicketResponseItemItem>(){
    /**
     * One ticket. omAcknowledgement is the only var, so it can be changed after parsing.
     * Data-class equality compares every field, including that one.
     */
    data class ETicketResponseItemItem(
        @SerializedName("additional_photo")
        val additionalPhoto: String,
        @SerializedName("contact_information")
        val contactInformation: String,
        @SerializedName("created_by")
        val createdBy: Int,
        @SerializedName("engineer_acknowledgement")
        val engineerAcknowledgement: String,
        @SerializedName("engineer_selection")
        val engineerSelection: EngineerSelection,
        @SerializedName("files")
        val files: List<File>,
        @SerializedName("id")
        val id: Int,
        @SerializedName("issue_description")
        val issueDescription: String,
        @SerializedName("issue_type")
        val issueType: IssueType,
        @SerializedName("om_acknowledgement")
        var omAcknowledgement: String,
        @SerializedName("open_date")
        val openDate: String,
        @SerializedName("close_date")
        val closeDate: String,
        @SerializedName("outlet")
        val outlet: Outlet,
        @SerializedName("engineer_comment")
        val engineerComment: String
    ) {
        /**
         * The engineer object; user is a separate integer from id.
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

        /**
         * One entry of the files array.
         */
        data class File(
            @SerializedName("file")
            val file: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("uploaded_at")
            val uploadedAt: String
        )

        /**
         * The category object under issue_type.
         */
        data class IssueType(
            @SerializedName("details")
            val details: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String
        )

        /**
         * The store object under outlet.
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
}
