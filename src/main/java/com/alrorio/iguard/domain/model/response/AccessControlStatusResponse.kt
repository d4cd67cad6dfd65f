package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * The two flags prefill the message and notification checkboxes.
 */
data class AccessControlStatusResponse(
    @SerializedName("message_status")
    val messageStatus: Boolean,
    @SerializedName("notification_status")
    val notificationStatus: Boolean
)
