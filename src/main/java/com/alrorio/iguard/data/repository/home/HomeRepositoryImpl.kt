/*
 * Gives the home screen its backend calls by forwarding each one to ApiServicePublic inside the
 * inherited safeApiCall, whose result comes back as a State wrapping the typed response. Most
 * methods build the authorization argument by putting "Bearer " in front of the bare token they
 * receive, while refreshToken passes its token through unchanged. The class holds no mutable state
 * of its own, so the methods can be called in any order and independently of each other.
 */
package com.alrorio.iguard.data.repository.home

import android.content.Context

import com.alrorio.iguard.data.remote.ApiServicePublic
import com.alrorio.iguard.data.remote.BaseApiResponse
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.AccessControlRequest
import com.alrorio.iguard.domain.model.request.ArmDisarmRequest
import com.alrorio.iguard.domain.model.request.BatteryChangeRequest
import com.alrorio.iguard.domain.model.request.HornStopRequest
import com.alrorio.iguard.domain.model.request.RefreshTokenRequestModel
import com.alrorio.iguard.domain.model.request.ScheduleTimeRequest
import com.alrorio.iguard.domain.model.response.AccessControlResponse
import com.alrorio.iguard.domain.model.response.AccessControlStatusResponse
import com.alrorio.iguard.domain.model.response.AlarmStopResponse
import com.alrorio.iguard.domain.model.response.ArmDisarmResponse
import com.alrorio.iguard.domain.model.response.BatteryChangeResponse
import com.alrorio.iguard.domain.model.response.BranchListResponse
import com.alrorio.iguard.domain.model.response.HornStopResponse
import com.alrorio.iguard.domain.model.response.RefreshTokenResponseModel
import com.alrorio.iguard.domain.model.response.ScheduleTimeResponse
import com.alrorio.iguard.domain.model.response.StatusCheckResponse
import com.alrorio.iguard.domain.model.response.WeatherInfoResponse
import com.alrorio.iguard.domain.repository.home.HomeRepository

/**
 * The Context is not stored here; it is only handed to the BaseApiResponse constructor, which
 * safeApiCall belongs to.
 */
class HomeRepositoryImpl(
    private val apiServicePublic: ApiServicePublic,
    context: Context
) :
    BaseApiResponse(context = context), HomeRepository {

    /**
     * Callers must pass the token without a scheme, because the prefix is added here; for example,
     * "abc" becomes "Bearer abc", and a token that already carries the prefix would be sent with
     * it twice.
     */
    override suspend fun getBranchList(authToken: String): State<BranchListResponse> {
        return safeApiCall {
            apiServicePublic.getBranchList("Bearer $authToken")
        }
    }

    override suspend fun getBranchStatus(
        authToken: String,
        storeId: Int
    ): State<StatusCheckResponse> {
        return safeApiCall {
            apiServicePublic.getBranchStatus("Bearer $authToken", storeId)
        }
    }

    override suspend fun updateBatteryDate(
        authToken: String,
        request: BatteryChangeRequest
    ): State<BatteryChangeResponse> {
        return safeApiCall {
            apiServicePublic.updateBatteryDate("Bearer $authToken", request)
        }
    }

    /**
     * Unlike the other methods, no "Bearer " prefix is added, so the caller must supply the token
     * in exactly the form apiServicePublic.refreshToken is given it.
     */
    override suspend fun refreshToken(
        token: String,
        refreshTokenRequest: RefreshTokenRequestModel
    ): State<RefreshTokenResponseModel> {
        return safeApiCall {
            apiServicePublic.refreshToken(
                token, refreshTokenRequest
            )
        }
    }

    override suspend fun fetchAccessControlStatus(token: String): State<AccessControlStatusResponse> {
        return safeApiCall {
            apiServicePublic.getAccessControlStatus("Bearer $token")
        }
    }

    override suspend fun fetchAccessStatus(token: String, request: AccessControlRequest): State<AccessControlResponse> {
        return safeApiCall {
            apiServicePublic.getAccessStatus("Bearer $token", request)
        }
    }

    /**
     * The storeId and the request body travel as separate arguments to scheduleTime, so the target
     * store is not taken from the request.
     */
    override suspend fun postScheduleTime(token: String, storeId: Int, request: ScheduleTimeRequest): State<ScheduleTimeResponse> {
        return safeApiCall {
            apiServicePublic.scheduleTime("Bearer $token", storeId, request)
        }
    }

    /**
     * The alarm is stopped for a store identified only by storeId, while hornStop below sends a
     * HornStopRequest body instead.
     */
    override suspend fun stopAlarm(token: String, storeId: Int): State<AlarmStopResponse> {
        return safeApiCall {
            apiServicePublic.alarmStop("Bearer $token", storeId)
        }
    }

    override suspend fun hornStop(token: String, request: HornStopRequest): State<HornStopResponse> {
        return safeApiCall {
            apiServicePublic.stopHorn("Bearer $token", request)
        }
    }

    /**
     * The call sends an ArmDisarmRequest together with storeId and returns an ArmDisarmResponse,
     * even though the service method it uses is named getArmDisarmStatus.
     */
    override suspend fun postArmDisarmStatus(
        token: String,
        storeId: Int,
        request: ArmDisarmRequest
    ): State<ArmDisarmResponse> {
        return safeApiCall {
            apiServicePublic.getArmDisarmStatus("Bearer $token", storeId,request)
        }
    }

    override suspend fun getWeatherInfo(authToken: String): State<WeatherInfoResponse> {
        return safeApiCall {
            apiServicePublic.getWeatherInfo("Bearer $authToken")
        }
    }
}
