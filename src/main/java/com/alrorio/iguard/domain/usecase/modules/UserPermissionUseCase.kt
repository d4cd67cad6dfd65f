/*
 * Routes the permission and device-module screens to UserPermissionRepository: permission and
 * branch lists, chiller and AC devices per branch, energy data, AC control and graph data. Each
 * method forwards its arguments and returns the repository's State result without change. Graph
 * data comes from two invoke overloads that differ only by the extra monthYear string, so the
 * argument count picks the repository call.
 */
package com.alrorio.iguard.domain.usecase.modules

import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.AcControlRequest
import com.alrorio.iguard.domain.model.response.AcControlResponse
import com.alrorio.iguard.domain.model.response.BranchResponse
import com.alrorio.iguard.domain.model.response.ChillerGraphResponse
import com.alrorio.iguard.domain.model.response.EnergyMeterResponse
import com.alrorio.iguard.domain.model.response.TempDeviceResponse
import com.alrorio.iguard.domain.model.response.UserPermissionResponse
import com.alrorio.iguard.domain.repository.modules.UserPermissionRepository

class UserPermissionUseCase(private val userPermissionRepository: UserPermissionRepository) {
    suspend operator fun invoke(authToken: String): State<UserPermissionResponse> {
        return userPermissionRepository.getPermissionList(authToken)
    }

    suspend fun getBranchList(token: String): State<BranchResponse> {
        return userPermissionRepository.getBranchList(token)
    }

    suspend fun getChillerDeviceList(
        token: String,
        branchId: Int
    ): State<TempDeviceResponse> {
        return userPermissionRepository.getChillerDeviceList(token, branchId)
    }

    suspend fun getAcDeviceList(
        token: String,
        branchId: Int
    ): State<TempDeviceResponse> {
        return userPermissionRepository.getAcDeviceList(token, branchId)
    }

    suspend fun getEnergyData(
        authToken: String,
        branchId: Int
    ): State<EnergyMeterResponse> {
        return userPermissionRepository.getEnergyData(authToken, branchId)
    }

    /**
     * applyForAll defaults to false when omitted and is passed on unchanged, so its meaning is
     * decided by the repository.
     */
    suspend fun getAcControl(
        token: String,
        request: AcControlRequest,
        applyForAll: Boolean = false
    ): State<AcControlResponse> =
        userPermissionRepository.getAcControl(token, request, applyForAll)
    suspend operator fun invoke(authToken:String,deviceId: Int, type: String): State<ChillerGraphResponse> {
        return userPermissionRepository.getTempGraphData(authToken, deviceId, type)
    }


    /**
     * Adding monthYear switches the call from getTempGraphData to getEnergyUsagesMonth, while the
     * result type stays ChillerGraphResponse. Both type and monthYear are forwarded as raw strings
     * with no format check here.
     */
    suspend operator fun invoke(authToken:String, deviceId:Int, type: String, monthYear: String): State<ChillerGraphResponse> {
        return userPermissionRepository.getEnergyUsagesMonth(authToken, deviceId, type, monthYear)

    }


}
