/*
 * Runs the home screen's network calls and reports their results to the UI through one LiveData
 * for each operation. Each public method launches a coroutine in viewModelScope, sets its LiveData
 * to Loading, and awaits a HomeUseCase call. It then publishes either the State that call returns
 * or a State.Error built from a thrown exception. The operations share no state apart from the use
 * case, so they can run in any order and at the same time. Two methods read the token from
 * StoreInformationUtil; the rest take it from the caller.
 */
package com.alrorio.iguard.presentation.viewModel.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alrorio.iguard.data.local.StoreInformationUtil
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
import com.alrorio.iguard.domain.usecase.home.HomeUseCase
import com.alrorio.iguard.utils.BaseViewModel
import kotlinx.coroutines.launch

/**
 * context goes only to BaseViewModel. homeUseCase performs every request, and the argument types
 * at each call pick which of its overloaded invoke functions runs.
 */
class HomeViewModel(
    context: Context,
    private val homeUseCase: HomeUseCase
) : BaseViewModel(context) {

    /**
     * Only this class writes each private MutableLiveData. The public property next to it is the
     * same object, typed as read-only LiveData, whether it is exposed through a getter or an
     * initializer.
     */
    private val _branchListState = MutableLiveData<State<BranchListResponse?>>()
    val branchListState: LiveData<State<BranchListResponse?>> get() = _branchListState

    private val _branchStatusState = MutableLiveData<State<StatusCheckResponse?>>()
    val branchStatusState: LiveData<State<StatusCheckResponse?>> get() = _branchStatusState

    private val _batteryChangeState = MutableLiveData<State<BatteryChangeResponse?>>()
    val batteryChangeState: LiveData<State<BatteryChangeResponse?>> get() = _batteryChangeState

    private val _refreshTokenState = MutableLiveData<State<RefreshTokenResponseModel?>>()

    val refreshTokenState: LiveData<State<RefreshTokenResponseModel?>>
        get() = _refreshTokenState

    private val _accessControlStatusState = MutableLiveData<State<AccessControlStatusResponse?>>()
    val accessControlStatusState: LiveData<State<AccessControlStatusResponse?>> = _accessControlStatusState

    private val _accessControlUpdateState = MutableLiveData<State<AccessControlResponse?>>()
    val accessControlUpdateState: LiveData<State<AccessControlResponse?>> = _accessControlUpdateState

    private val _alarmStopState = MutableLiveData<State<AlarmStopResponse?>>()
    val alarmStopState: LiveData<State<AlarmStopResponse?>> get() = _alarmStopState


    private val _scheduleTimeState = MutableLiveData<State<ScheduleTimeResponse?>>()
    val scheduleTimeState: LiveData<State<ScheduleTimeResponse?>> get() = _scheduleTimeState

    private val _hornStopState = MutableLiveData<State<HornStopResponse?>>()
    val hornStopState: LiveData<State<HornStopResponse?>> get() = _hornStopState

    private val _armDisarmState = MutableLiveData<State<ArmDisarmResponse?>>()
    val armDisarmState: LiveData<State<ArmDisarmResponse?>> = _armDisarmState

    private val _weatherInfoState = MutableLiveData<State<WeatherInfoResponse?>>()
    val weatherInfoState: LiveData<State<WeatherInfoResponse?>> get() = _weatherInfoState

    /**
     * The single String argument selects the invoke overload that returns the branch list.
     */
    fun getBranchList(authToken: String) {
        viewModelScope.launch {
            // Set at once (viewModelScope starts on the main thread), so Loading replaces the
            // last result before the caller observes.
            _branchListState.value = State.Loading()
            try {
                val response = homeUseCase.invoke(authToken)
                _branchListState.postValue(response)
            } catch (e: Exception) {
                // The status, battery, access-status and weather failures also use error code
                // 1001, so observers must tell failures apart by which LiveData fires, not by the
                // code.
                _branchListState.postValue(
                    State.Error(1001, e.message ?: "An unknown error occurred")
                )
            }
        }
    }

    /**
     * If ID_TOKEN is missing from stored data, the method returns before launching anything.
     * branchStatusState then keeps its previous value, and no Loading or Error is emitted.
     */
    fun getBranchStatus(storeId: Int) {
        val token = StoreInformationUtil.getData(getApplication(), "ID_TOKEN") ?: return

        viewModelScope.launch {
            // postValue queues Loading for the main thread. If the result is posted before that
            // queued update runs, LiveData delivers only the result, and observers never see
            // Loading.
            _branchStatusState.postValue(State.Loading())
            try {
                // The (String, Int) arguments resolve to the status-check overload of invoke.
                val result = homeUseCase.invoke(token, storeId)
                _branchStatusState.postValue(result)
            } catch (e: Exception) {
                _branchStatusState.postValue(
                    State.Error(
                        1001,
                        e.message ?: "Unknown error"
                    )
                )
            }
        }
    }

    /**
     * The token rule is the same as in getBranchStatus: a missing ID_TOKEN means nothing is
     * launched or posted.
     */
    fun getBatteryChange(request: BatteryChangeRequest) {
        val token = StoreInformationUtil.getData(getApplication(), "ID_TOKEN") ?: return

        viewModelScope.launch {
            _batteryChangeState.postValue(State.Loading())
            try {
                // The BatteryChangeRequest argument type selects this invoke overload.
                val result = homeUseCase.invoke(token, request)
                _batteryChangeState.postValue(result)
            } catch (e: Exception) {
                _batteryChangeState.postValue(
                    State.Error(
                        1001,
                        e.message ?: "Unknown error"
                    )
                )
            }
        }
    }

    /**
     * Unlike the two methods above, this one takes its token from the caller. The
     * RefreshTokenRequestModel type picks the use-case overload, and failures are tagged 1003.
     */
    fun refreshToken(token: String, request: RefreshTokenRequestModel) {
        viewModelScope.launch {
            _refreshTokenState.postValue(State.Loading())
            try {
                val response = homeUseCase.invoke(token, request)
                _refreshTokenState.postValue(response)
            } catch (e: Exception) {
                _refreshTokenState.postValue(
                    State.Error(
                        1003,
                        e.message ?: "An unknown error occurred"
                    )
                )
            }
        }
    }

    /**
     * getAccessControlStatus and updateAccessControlStatus write to separate LiveData objects. A
     * status read and an update can therefore run at the same time without overwriting each
     * other's state.
     */
    fun getAccessControlStatus(token: String) {
        viewModelScope.launch {
            _accessControlStatusState.postValue(State.Loading())
            try {
                val response = homeUseCase.getAccessControlStatus(token)
                _accessControlStatusState.postValue(response)
            } catch (e: Exception) {
                _accessControlStatusState.postValue(
                    State.Error(1001, e.message ?: "Something went wrong")
                )
            }
        }
    }

    fun updateAccessControlStatus(token: String, request: AccessControlRequest) {
        viewModelScope.launch {
            _accessControlUpdateState.postValue(State.Loading())
            try {
                // The update is sent through getAccessStatus with the request body. Its failures
                // are tagged 1002, the same code that stopAlarm uses.
                val response = homeUseCase.getAccessStatus(token, request)
                _accessControlUpdateState.postValue(response)
            } catch (e: Exception) {
                _accessControlUpdateState.postValue(
                    State.Error(1002, e.message ?: "Something went wrong")
                )
            }
        }
    }

    /**
     * Each call to stopAlarm launches a new coroutine, and results arrive in completion order. A
     * slower earlier call can therefore overwrite the state left by a later one.
     */
    fun stopAlarm(authToken: String, storeId: Int) {
        viewModelScope.launch {
            _alarmStopState.postValue(State.Loading())
            try {
                val response = homeUseCase.stopAlarm(authToken, storeId)
                _alarmStopState.postValue(response)
            } catch (e: Exception) {
                _alarmStopState.postValue(
                    State.Error(
                        1002,
                        e.message ?: "An unknown error occurred"
                    )
                )
            }
        }
    }

    fun scheduleTime(authToken: String, storeId: Int, request: ScheduleTimeRequest) {
        viewModelScope.launch {
            _scheduleTimeState.postValue(State.Loading())
            try {
                // The three arguments (String, Int, ScheduleTimeRequest) resolve to the schedule
                // overload of invoke. Error code 1009 is used only here.
                val response = homeUseCase.invoke(authToken, storeId, request)
                _scheduleTimeState.postValue(response)
            } catch (e: Exception) {
                _scheduleTimeState.postValue(
                    State.Error(
                        1009,
                        e.message ?: "An unknown error occurred"
                    )
                )
            }
        }
    }

    /**
     * Failures use code 1004, which postArmDisarm also uses.
     */
    fun stopHorn(authToken: String, request: HornStopRequest) {
        viewModelScope.launch {
            _hornStopState.postValue(State.Loading())
            try {
                val response = homeUseCase.stopHorn(authToken, request)
                _hornStopState.postValue(response)
            } catch (e: Exception) {
                _hornStopState.postValue(
                    State.Error(
                        1004,
                        e.message ?: "An unknown error occurred"
                    )
                )
            }
        }
    }

    /**
     * Unlike the other methods, both writes here use value instead of postValue. This works
     * because viewModelScope dispatches on the main thread. As a result, Loading is set
     * synchronously on entry and can never be merged away with the result.
     */
    fun postArmDisarm(token: String, storeId: Int, request: ArmDisarmRequest) {
        viewModelScope.launch {
            _armDisarmState.value = State.Loading()
            // A request that cannot reach the server throws; it becomes an Error like the others.
            val result = try {
                homeUseCase.armDisarm(token, storeId, request)
            } catch (e: Exception) {
                State.Error(1004, e.message ?: "An unknown error occurred")
            }
            // One assignment after the try expression publishes success and failure alike.
            _armDisarmState.value = result
        }
    }

    /**
     * Weather failures share code 1001 with the branch-list, status and battery calls.
     */
    fun getWeatherInfo(authToken: String) {
        viewModelScope.launch {
            _weatherInfoState.postValue(State.Loading())
            try {
                val response = homeUseCase.getWeatherInfo(authToken)
                _weatherInfoState.postValue(response)
            } catch (e: Exception) {
                _weatherInfoState.postValue(
                    State.Error(1001, e.message ?: "Something went wrong")
                )
            }
        }
    }

}
