/*
 * Implements UserRepository by sending profile reads, profile updates and password changes to
 * ApiServicePublic with a bearer authorization value. Each method builds that value from the raw
 * token. It then hands the service call to safeApiCall from BaseApiResponse, and returns that
 * State to the caller.
 */
package com.alrorio.iguard.data.repository.profile

import android.content.Context
import com.alrorio.iguard.data.remote.ApiServicePublic
import com.alrorio.iguard.data.remote.BaseApiResponse
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.ChangePasswordRequest
import com.alrorio.iguard.domain.model.request.UserProfileUpdateRequest
import com.alrorio.iguard.domain.model.response.ChangePasswordResponse
import com.alrorio.iguard.domain.model.response.UserProfileResponse
import com.alrorio.iguard.domain.model.response.UserProfileUpdateResponse
import com.alrorio.iguard.domain.repository.profile.UserRepository

/**
 * The Context is only handed to BaseApiResponse, so the service is the one field this class holds.
 */
class UserRepositoryImpl(
    private val apiServicePublic: ApiServicePublic,
    context: Context
) : BaseApiResponse(context), UserRepository {

    override suspend fun getUserProfileData(authToken: String): State<UserProfileResponse> {
        // Callers pass the bare token and the scheme is added here; for a token abc the value sent
        // is Bearer abc.
        val bearerToken = "Bearer $authToken"

        return safeApiCall {
            apiServicePublic.getUserProfileData(bearerToken)
        }
    }

    override suspend fun updateUserProfile(
        authToken: String,
        request: UserProfileUpdateRequest
    ): State<UserProfileUpdateResponse> {
        val bearerToken = "Bearer $authToken"

        return safeApiCall {
            // updateUserProfile calls the service method getUserProfileUpdateData.
            apiServicePublic.getUserProfileUpdateData(bearerToken, request)
        }
    }

    override suspend fun changePassword(
        authToken: String,
        request: ChangePasswordRequest
    ): State<ChangePasswordResponse> {
        val bearerToken = "Bearer $authToken"
        return safeApiCall {
            apiServicePublic.changePassword(bearerToken, request)
        }
    }


}
