package com.alrorio.iguard.data.repository.activity

import android.content.Context
import android.util.Log
import com.alrorio.iguard.data.remote.ApiServicePublic
import com.alrorio.iguard.data.remote.BaseApiResponse
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.ActivityRequest
import com.alrorio.iguard.domain.model.response.AcNotificationResponse
import com.alrorio.iguard.domain.model.response.ChillerNotResponse
import com.alrorio.iguard.domain.model.response.SecurityLogResponse
import com.alrorio.iguard.domain.model.response.SecurityNotificationResponse
import com.alrorio.iguard.domain.repository.activity.ActivityRepository

/**
 * Implementation of [ActivityRepository] that makes activity and temperature API calls.
 *
 * @param apiServicePublic The Retrofit-generated interface for making public API calls.
 * @param context The context, needed for API call handling.
 */
class ActivityRepositoryImpl(
    private val apiServicePublic: ApiServicePublic,
    context: Context
) : ActivityRepository, BaseApiResponse(context) {

    /**
     * Fetches the general security notifications.
     *
     * @param authToken The authorization token required for the API call.
     * @return A [State] object containing [SecurityNotificationResponse] on success, or an error state.
     */
    override suspend fun getSecurityNotification(authToken: String): State<SecurityNotificationResponse> {
        return safeApiCall { apiServicePublic.getSecurityNotification("Bearer $authToken") }
    }

    /**
     * Fetches the security logs.
     *
     * @param authToken The authorization token required for the API call.
     * @return A [State] object containing [SecurityLogResponse] on success, or an error state.
     */
    override suspend fun getSecurityLog(authToken: String): State<SecurityLogResponse> {
        return safeApiCall { apiServicePublic.getSecurityLog("Bearer $authToken") }
    }

    /**
     * Fetches AC-specific notifications.
     *
     * @param authToken The authorization token required for the API call.
     * @return A [State] object containing [AcNotificationResponse] on success, or an error state.
     */
    override suspend fun getAcNot(authToken: String): State<AcNotificationResponse> {
        return safeApiCall { apiServicePublic.getAcNot("Bearer $authToken") }
    }

    /**
     * Fetches temperature alerts for chiller devices.
     *
     * This method handles the conditional logic for building the URL:
     * If a 'date' is provided, it appends the date as a query parameter.
     * If no 'date' is provided, it uses the base chiller URL.
     *
     * @param token The authorization token required for the API call.
     * @param date An optional string representing the date to filter alerts.
     * @return A [State] object containing [ChillerNotResponse] on success, or an error state.
     */
    override suspend fun getTempNot(token: String, date: String?): State<ChillerNotResponse> {
        // The full URL is built here and passed into the call, instead of relying on the client's
        // base URL. Changing the host here does not follow NetworkModule.
        val baseUrl = "https://api.example/temperature/alerts/recent/chiller/"

        // Only null leaves out the parameter. An empty string still adds "?date=". The value is
        // inserted as given, without URL encoding, so it must already be safe in a query string.
        val url = if (date != null) {
            "$baseUrl?date=$date"
        } else {
            baseUrl
        }
        // Logs the URL with the date but never the token.
        Log.d("TempRepo", "GET -> $url")
        return safeApiCall { apiServicePublic.getTempNotification("Bearer $token", url) }
    }

    /**
     * Fetches the activity history.
     *
     * @param authToken The bearer token required for authenticated calls.
     * @param request The `ActivityRequest` sent with the call.
     * @return `State<SecurityNotificationResponse>` containing the activity history or error.
     */
    override suspend fun getActivityHistory(authToken: String, request: ActivityRequest): State<SecurityNotificationResponse> {
        return safeApiCall { apiServicePublic.getActivityHistory("Bearer $authToken", request) }
    }
}
