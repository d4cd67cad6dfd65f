/*
 * Fetches permissions, branches, device lists, energy readings and graph data, and sends AC
 * control commands, by forwarding each call to ApiServicePublic inside safeApiCall from
 * BaseApiResponse, so every result comes back wrapped in State. Each method turns the raw token it
 * receives into a "Bearer <token>" header value before calling. Only getAcControl does more: it
 * picks one of two endpoint URLs and logs the request before sending.
 */
package com.alrorio.iguard.data.repository.modules

import android.content.Context
import android.util.Log

import com.alrorio.iguard.data.remote.ApiServicePublic
import com.alrorio.iguard.data.remote.BaseApiResponse
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.AcControlRequest
import com.alrorio.iguard.domain.model.response.AcControlResponse
import com.alrorio.iguard.domain.model.response.BranchResponse
import com.alrorio.iguard.domain.model.response.ChillerGraphResponse
import com.alrorio.iguard.domain.model.response.EnergyMeterResponse
import com.alrorio.iguard.domain.model.response.TempDeviceResponse
import com.alrorio.iguard.domain.model.response.UserPermissionResponse
import com.alrorio.iguard.domain.repository.modules.UserPermissionRepository

/**
 * The Context is handed straight to BaseApiResponse and is not kept as a field here.
 */
class UserPermissionRepositoryImpl(
    private val apiServicePublic: ApiServicePublic,
    context: Context
) : BaseApiResponse(context), UserPermissionRepository {

    /**
     * Callers pass the token without the "Bearer " prefix, so a token that already carries it
     * would be sent with the prefix twice.
     */
    override suspend fun getPermissionList(authToken: String): State<UserPermissionResponse> {
        return safeApiCall { apiServicePublic.getPermissionList("Bearer $authToken") }
    }

    override suspend fun getBranchList(token: String): State<BranchResponse> =
        safeApiCall { apiServicePublic.energyBranchList("Bearer $token") }

    /**
     * The chiller list and the AC list (getAcDeviceList) share TempDeviceResponse but come from
     * different service methods.
     */
    override suspend fun getChillerDeviceList(
        token: String,
        branchId: Int
    ): State<TempDeviceResponse> =
        safeApiCall { apiServicePublic.tempDeviceList("Bearer $token",branchId) }

    override suspend fun getAcControl(
        token: String,
        request: AcControlRequest,
        applyForAll: Boolean
    ): State<AcControlResponse> {

        // The flag only chooses the URL, with the same request body either way: true goes to the
        // control/all/ path and false to control/.
        val endpoint = if (applyForAll) {
            // When applyForAll = true
            "https://service.example/temperature/ac/control/all/"
        } else {
            // When applyForAll = false
            "https://service.example/temperature/ac/control/"
        }

        // The log is written before the call, so the endpoint and request appear even when the
        // call then fails.
        Log.d("AcControlRepo", "POST -> $endpoint | request = $request")

        return safeApiCall {
            apiServicePublic.getAcControl(
                authToken = "Bearer $token",
                endpoint = endpoint,
                request = request
            )
        }
    }

    override suspend fun getEnergyData(
        authToken: String,
        branchId: Int
    ): State<EnergyMeterResponse> =
        safeApiCall { apiServicePublic.energyMeter("Bearer $authToken", branchId) }

    override suspend fun getAcDeviceList(
        token: String,
        branchId: Int
    ): State<TempDeviceResponse> =
        safeApiCall { apiServicePublic.acDeviceList("Bearer $token",branchId) }

    override suspend fun getTempGraphData(
        authToken: String,
        deviceId: Int,
        type: String
    ): State<ChillerGraphResponse> {
        return safeApiCall {
            apiServicePublic.getDataForTemp(
                authToken = "Bearer $authToken",
                deviceId = deviceId,
                type = type
            )
        }
    }

    /**
     * The type and monthYear strings are passed on unchanged, with no format check here.
     */
    override suspend fun getEnergyUsagesMonth(
        authToken: String,
        deviceId: Int,
        type: String,
        monthYear: String
    ): State<ChillerGraphResponse> {
        return safeApiCall {
            apiServicePublic.getDataForEnergyUsagesMonth(
                authToken = "Bearer $authToken",
                deviceId = deviceId,
                type = type,
                monthYear = monthYear
            )
        }
    }
}
