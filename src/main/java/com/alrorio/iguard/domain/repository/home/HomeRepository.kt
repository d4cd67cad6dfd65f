package com.alrorio.iguard.domain.repository.home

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

/**The [HomeRepository] declares the home screen requests
 * and their responses.*/
interface HomeRepository {

    /** Refresh token request Response*/
    suspend fun refreshToken(
        token: String, refreshTokenRequest: RefreshTokenRequestModel
    ): State<RefreshTokenResponseModel>


    /**    This function [getBranchStatus] checks the status of a site.*/
    suspend fun getBranchStatus(authToken: String, storeId: Int): State<StatusCheckResponse>

    /**
    This function [postArmDisarmStatus] arms or disarms a site.*/
    suspend fun postArmDisarmStatus(
        token: String,
        storeId: Int,
        request: ArmDisarmRequest
    ): State<ArmDisarmResponse>

    /**
    This function [getBranchList] fetches the branch list. */
    suspend fun getBranchList(authToken: String): State<BranchListResponse>

    /**
    This function for set and update schedule time.*/
    suspend fun postScheduleTime(
        token: String,
        storeId: Int,
        request: ScheduleTimeRequest
    ): State<ScheduleTimeResponse>

    /**
    This suspend function [updateBatteryDate] updates the battery change date. */
    suspend fun updateBatteryDate(
        authToken: String, request: BatteryChangeRequest
    ): State<BatteryChangeResponse>


    /**
    This suspend function [stopAlarm] stops the alarm of a site. */
    suspend fun stopAlarm(token: String, storeId: Int): State<AlarmStopResponse>


    /**
    This suspend function [hornStop] stops the horn. */
    suspend fun hornStop(token: String, request: HornStopRequest): State<HornStopResponse>

    /**
    This suspend function [getWeatherInfo] fetches the weather info. */
    suspend fun getWeatherInfo(authToken: String): State<WeatherInfoResponse>

    /**
     * Takes only the token, with no store id, unlike the site calls above.
     */
    suspend fun fetchAccessControlStatus(token: String): State<AccessControlStatusResponse>

    /**
     * Sends an AccessControlRequest and returns a different response type from
     * fetchAccessControlStatus, so the two calls cannot stand in for each other.
     */
    suspend fun fetchAccessStatus(
        token: String,
        request: AccessControlRequest
    ): State<AccessControlResponse>

}
