/*
 * Groups the activity calls behind one class, each method forwarding its arguments to the matching
 * ActivityRepository call and returning that State untouched, with no mapping, caching or error
 * handling added here.
 */
package com.alrorio.iguard.domain.usecase.activity

import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.ActivityRequest
import com.alrorio.iguard.domain.model.response.AcNotificationResponse
import com.alrorio.iguard.domain.model.response.ChillerNotResponse
import com.alrorio.iguard.domain.model.response.SecurityLogResponse
import com.alrorio.iguard.domain.model.response.SecurityNotificationResponse
import com.alrorio.iguard.domain.repository.activity.ActivityRepository

class ActivityUseCase(private val activityRepository: ActivityRepository) {

    suspend fun getNotification(authToken: String): State<SecurityNotificationResponse> {
        return activityRepository.getSecurityNotification(authToken)
    }

    suspend fun getLog(authToken: String): State<SecurityLogResponse> {
        return activityRepository.getSecurityLog(authToken)
    }

    suspend fun getAcNot(authToken: String): State<AcNotificationResponse> {
        return activityRepository.getAcNot(authToken)
    }

    /**
     * Repeats the null default so callers of this class can also omit date; null is then forwarded
     * explicitly.
     */
    suspend fun getTempNot(authToken: String,date: String? = null): State<ChillerNotResponse> {
        return activityRepository.getTempNot(authToken,date)
    }


    /**
     * Returns the same response type as getNotification, with the extra ActivityRequest passed
     * along.
     */
    suspend fun getActivityHistory(
        authToken: String, request: ActivityRequest
    ):State<SecurityNotificationResponse> {
        return activityRepository.getActivityHistory(authToken,request)
    }
}
