/*
 * Gathers the home screen's calls to HomeRepository in one object, and every method passes its
 * arguments straight through and returns the repository's State untouched. Five invoke overloads
 * share the name and are chosen by parameter list: (token) lists branches, (token, storeId) checks
 * a branch, (token, BatteryChangeRequest) updates the battery date, (token,
 * RefreshTokenRequestModel) refreshes the token, and (token, storeId, ScheduleTimeRequest) posts a
 * schedule. Because the choice rests on argument types alone, changing a parameter type can send a
 * call to a different endpoint or make two overloads clash.
 */
package com.alrorio.iguard.domain.usecase.home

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

class HomeUseCase(private val homeRepository: HomeRepository) {
    suspend operator fun invoke(authToken: String): State<BranchListResponse> {
        return homeRepository.getBranchList(authToken)
    }

    suspend operator fun invoke(authToken: String, storeId: Int): State<StatusCheckResponse> {
        return homeRepository.getBranchStatus(authToken, storeId)
    }

    suspend operator fun invoke(
        authToken: String,
        request: BatteryChangeRequest
    ): State<BatteryChangeResponse> {
        return homeRepository.updateBatteryDate(authToken, request)
    }

    suspend operator fun invoke(
        token: String,
        request: RefreshTokenRequestModel
    ): State<RefreshTokenResponseModel> {
        return homeRepository.refreshToken(token, request)
    }

    suspend fun getAccessControlStatus(
        token: String
    ): State<AccessControlStatusResponse> {
        return homeRepository.fetchAccessControlStatus(token)
    }

    /**
     * Despite the get prefix, this sends an AccessControlRequest to fetchAccessStatus; the status
     * read without a request is getAccessControlStatus above.
     */
    suspend fun getAccessStatus(
        token: String,
        request: AccessControlRequest
    ): State<AccessControlResponse> {
        return homeRepository.fetchAccessStatus(token, request)
    }

    /**
     * This differs from the (token, storeId) overload only by the trailing request, and that
     * request is what routes the call to postScheduleTime.
     */
    suspend operator fun invoke(
        token: String,
        storeId: Int,
        request: ScheduleTimeRequest
    ): State<ScheduleTimeResponse> {
        return homeRepository.postScheduleTime(token, storeId, request)
    }

    /**
     * It takes only the store id, unlike stopHorn, which needs a HornStopRequest.
     */
    suspend fun stopAlarm(
        token: String,
        storeId: Int
    ): State<AlarmStopResponse> {
        return homeRepository.stopAlarm(token,storeId)
    }

    /**
     * The repository method is named hornStop, so search for both names when tracing callers.
     */
    suspend fun stopHorn(
        token: String,
        request: HornStopRequest
    ): State<HornStopResponse> {
        return homeRepository.hornStop(token,request)
    }

    suspend fun armDisarm(
        token: String,
        storeId: Int,
        request: ArmDisarmRequest
    ): State<ArmDisarmResponse> {
        return homeRepository.postArmDisarmStatus(token,storeId,request)
    }

    suspend fun getWeatherInfo(
        authToken: String
    ):State<WeatherInfoResponse>{
        return homeRepository.getWeatherInfo(authToken)
    }
}
