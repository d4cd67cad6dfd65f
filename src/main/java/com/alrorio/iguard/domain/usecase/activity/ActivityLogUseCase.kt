/*
 * Wraps the repository's security-notification call in an invoke operator, so an instance can be
 * called like a function with the auth token.
 */
package com.alrorio.iguard.domain.usecase.activity

import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.response.SecurityNotificationResponse
import com.alrorio.iguard.domain.repository.activity.ActivityRepository

class ActivityLogUseCase(private val activityRepository : ActivityRepository) {

    suspend operator fun invoke(authToken: String): State<SecurityNotificationResponse> {
        return activityRepository.getSecurityNotification(authToken)
    }
}
