/*
 * Request body sending one boolean under the JSON key security_status.
 */
package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

data class ArmDisarmRequest(
    @SerializedName(value = "security_status")
    val securityStatus: Boolean,
)
