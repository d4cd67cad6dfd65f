/*
 * Holds the JSON body returned after a user profile update, with Gson mapping each key to a field.
 * An outer record with the message, status code and success text wraps a Data record for the user.
 * Data in turn holds smaller records for the push token, the OTP and the phone numbers.
 */
package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a key missing from the JSON can leave a non-null
 * Kotlin property holding null.
 */
data class UserProfileUpdateResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("success")
    val success: String
) {
    /**
     * Fields typed Any or List<Any> have no fixed shape, and Gson gives them maps for JSON objects
     * and doubles for numbers, so check their types before use.
     */
    data class Data(
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("is_active")
        val isActive: Boolean,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("security_overwrite_permission")
        val securityOverwritePermission: Boolean,
        @SerializedName("user_address")
        val userAddress: Any,
        @SerializedName("user_citizenship")
        val userCitizenship: Any,
        @SerializedName("user_education")
        val userEducation: List<Any>,
        @SerializedName("user_fcm")
        val userFcm: UserFcm,
        @SerializedName("user_location")
        val userLocation: List<Any>,
        @SerializedName("user_occupation")
        val userOccupation: Any,
        @SerializedName("user_otp")
        val userOtp: UserOtp,
        @SerializedName("user_phone")
        val userPhone: UserPhone,
        @SerializedName("user_type")
        val userType: String,
        @SerializedName("usr_email")
        val usrEmail: String
    ) {
        data class UserFcm(
            @SerializedName("token")
            val token: String
        )

        data class UserOtp(
            @SerializedName("otp")
            val otp: Any
        )

        data class UserPhone(
            @SerializedName("phn_business")
            val phnBusiness: String,
            @SerializedName("phn_cell")
            val phnCell: String,
            @SerializedName("phn_home")
            val phnHome: String
        )
    }
}
