/*
 * Request body carrying two on/off flags under the JSON keys message and notification.
 */
package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

data class AccessControlRequest(
    @SerializedName("message")
    var message: Boolean,

    @SerializedName("notification")
    var notification: Boolean,
)
