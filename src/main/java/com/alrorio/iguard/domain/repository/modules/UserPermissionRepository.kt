/*
 * Declares suspend calls for the user's permission list, the branch list, AC and chiller device
 * lists for a branch id, AC control, temperature graph data, energy meter data and monthly energy
 * usage. Each takes an auth token and returns its typed response in State. The AC and chiller
 * lists share TempDeviceResponse, and both graph calls share ChillerGraphResponse, so callers can
 * handle each pair with the same model. The type and monthYear strings are passed through as
 * given.
 */
package com.alrorio.iguard.domain.repository.modules

import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.AcControlRequest
import com.alrorio.iguard.domain.model.response.AcControlResponse
import com.alrorio.iguard.domain.model.response.BranchResponse
import com.alrorio.iguard.domain.model.response.ChillerGraphResponse
import com.alrorio.iguard.domain.model.response.EnergyMeterResponse
import com.alrorio.iguard.domain.model.response.TempDeviceResponse
import com.alrorio.iguard.domain.model.response.UserPermissionResponse

/**
 * Overriding functions cannot restate a default value, so applyForAll falls back to false from
 * this declaration when omitted.
 */
interface UserPermissionRepository {

    /** Permission List Responses*/
    suspend fun getPermissionList(authToken: String): State<UserPermissionResponse>

    /** Branch List Responses*/
    suspend fun getBranchList(token: String): State<BranchResponse>

    /** ac device List Responses*/
    suspend fun getAcDeviceList(token: String, branchId: Int): State<TempDeviceResponse>

    /** ac Controller Responses*/
    suspend fun getAcControl(
        token: String,
        request: AcControlRequest,
        applyForAll: Boolean = false
    ): State<AcControlResponse>

    /** chiller device List Responses*/
    suspend fun getChillerDeviceList(token: String, branchId: Int): State<TempDeviceResponse>

    /** temperature graph detail Responses*/
    suspend fun getTempGraphData(
        authToken: String,
        deviceId: Int,
        type: String
    ): State<ChillerGraphResponse>

    /** energy meter Responses*/
    suspend fun getEnergyData(
        authToken: String,
        branchId: Int
    ): State<EnergyMeterResponse>

    /** monthly energy usage graph Responses*/
    suspend fun getEnergyUsagesMonth(
        authToken: String,
        deviceId: Int,
        type: String,
        monthYear: String
    ): State<ChillerGraphResponse>
}
