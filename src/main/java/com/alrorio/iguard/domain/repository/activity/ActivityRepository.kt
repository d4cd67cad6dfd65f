/*
 * Declares suspend calls, keyed by an auth token, for security notifications and logs, AC and
 * temperature notifications and activity history, each giving its typed response inside State.
 */
package com.alrorio.iguard.domain.repository.activity

import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.ActivityRequest
import com.alrorio.iguard.domain.model.response.AcNotificationResponse
import com.alrorio.iguard.domain.model.response.ChillerNotResponse
import com.alrorio.iguard.domain.model.response.SecurityLogResponse
import com.alrorio.iguard.domain.model.response.SecurityNotificationResponse

interface ActivityRepository {

    suspend fun getSecurityNotification(authToken: String): State<SecurityNotificationResponse>

    suspend fun getSecurityLog(authToken: String): State<SecurityLogResponse>

    suspend fun getAcNot(authToken: String): State<AcNotificationResponse>

    /**
     * Callers that omit date pass null through the interface default.
     */
    suspend fun getTempNot(authToken: String,date: String? = null): State<ChillerNotResponse>

    /**
     * Shares its response type with getSecurityNotification.
     */
    suspend fun getActivityHistory(authToken: String, request: ActivityRequest):State<SecurityNotificationResponse>
}
