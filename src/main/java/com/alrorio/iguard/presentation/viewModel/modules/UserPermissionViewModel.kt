/*
 * Backs the app's data screens with LiveData: each request method launches a coroutine in
 * viewModelScope, publishes Loading, calls UserPermissionUseCase and publishes whatever State the
 * use case returns. If the call throws, the exception becomes an Error state with code 1001. Every
 * data stream is a private MutableLiveData paired with a read-only LiveData view, so only this
 * class can write to it. The streams share no other state, and they can be requested in any order.
 */
package com.alrorio.iguard.presentation.viewModel.modules

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.AcControlRequest
import com.alrorio.iguard.domain.model.response.AcControlResponse
import com.alrorio.iguard.domain.model.response.BranchResponse
import com.alrorio.iguard.domain.model.response.ChillerGraphResponse
import com.alrorio.iguard.domain.model.response.EnergyMeterResponse
import com.alrorio.iguard.domain.model.response.TempDeviceResponse
import com.alrorio.iguard.domain.model.response.UserPermissionResponse
import com.alrorio.iguard.domain.usecase.modules.UserPermissionUseCase
import com.alrorio.iguard.utils.BaseViewModel

import kotlinx.coroutines.launch

/**
 * The Context goes only to BaseViewModel. The use case is the single source for every request
 * below.
 */
class UserPermissionViewModel(context: Context, private val userPermissionUseCase: UserPermissionUseCase) : BaseViewModel(context) {

  private val _permissionListState = MutableLiveData<State<UserPermissionResponse>>()
  val permissionListState: LiveData<State<UserPermissionResponse>> get() = _permissionListState


  private val _tempDeviceState = MutableLiveData<State<TempDeviceResponse>>()
  val tempDeviceState: LiveData<State<TempDeviceResponse>> get() = _tempDeviceState

  /**
   * Branch data is exposed through a function rather than a property. Because the body runs only
   * when it is called, it can sit above the field it reads without seeing an uninitialized value.
   */
  fun getBranchListState(): LiveData<State<BranchResponse>> = branchListState
  private val _branchListState = MutableLiveData<State<BranchResponse>>()
  /**
   * This holds the same object as _branchListState, typed read-only, so callers cannot post to it.
   */
  private val branchListState: LiveData<State<BranchResponse>> = _branchListState

  private val _tempGraphState = MutableLiveData<State<ChillerGraphResponse>>()
  val tempGraphState: LiveData<State<ChillerGraphResponse>> get() = _tempGraphState

  /**
   * This has the same response type as tempGraphState, but only getChillerMonthlyGraph fills it.
   */
  private val _energyUsageState = MutableLiveData<State<ChillerGraphResponse>>()
  val energyUsageState: LiveData<State<ChillerGraphResponse>> get() = _energyUsageState

  /**
   * AC devices reuse TempDeviceResponse, so observers of acDeviceState and tempDeviceState parse
   * the same shape.
   */
  private val _acDeviceState = MutableLiveData<State<TempDeviceResponse>>()
  val acDeviceState: LiveData<State<TempDeviceResponse>> get() = _acDeviceState



  private val _acControlState = MutableLiveData<State<AcControlResponse>>()
  val acControlState: LiveData<State<AcControlResponse>> get() = _acControlState

  private val _energyState = MutableLiveData<State<EnergyMeterResponse>>()
  val energyState: LiveData<State<EnergyMeterResponse>> get() = _energyState

  fun getEnergyData(authToken: String, branchId: Int) {
    viewModelScope.launch {
      // postValue hands the value to the main thread later, and LiveData keeps only the newest
      // pending post. If the response posts before that hand-off runs, observers may never see
      // Loading.
      _energyState.postValue(State.Loading())
      try {
        val response = userPermissionUseCase.getEnergyData(authToken, branchId)
        _energyState.postValue(response)
      } catch (e: Exception) {
        // Any thrown exception maps to code 1001. A null message falls back to fixed text, so the
        // Error message is never null.
        _energyState.postValue(State.Error(1001, e.message ?: "An unknown error occurred"))
      }
    }
  }

  /**
   * applyForAll is false unless the caller asks otherwise, and it is forwarded unchanged to the
   * use case.
   */
  fun getAcControl(authToken: String, request: AcControlRequest, applyForAll: Boolean = false) {
    viewModelScope.launch {
      _acControlState.postValue(State.Loading())
      try {
        val response = userPermissionUseCase.getAcControl(authToken, request, applyForAll)
        _acControlState.postValue(response)
      } catch (e: Exception) {
        _acControlState.postValue(State.Error(1001, e.message ?: "An unknown error occurred"))
      }
    }
  }

  fun getAcDevices(authToken: String, branchId: Int) {
    viewModelScope.launch {
      _acDeviceState.postValue(State.Loading())
      try {
        val response = userPermissionUseCase.getAcDeviceList(authToken,  branchId)
        _acDeviceState.postValue(response)
      } catch (e: Exception) {
        _acDeviceState.postValue(State.Error(1001, e.message ?: "An unknown error occurred"))
      }
    }
  }

  fun getPermissionList(authToken: String) {
    viewModelScope.launch {
      _permissionListState.postValue(State.Loading())
      try {
        // This is the one-argument invoke overload. The graph methods below call three- and
        // four-argument overloads of the same operator.
        val response = userPermissionUseCase.invoke(authToken)
        _permissionListState.postValue(response)
      } catch (e: Exception) {
        _permissionListState.postValue(State.Error(1001, e.message ?: "An unknown error occurred"))
      }
    }
  }

  fun getBranchList(token: String) {
    viewModelScope.launch {
      _branchListState.postValue(State.Loading())
      try {
        val result = userPermissionUseCase.getBranchList(token)
        _branchListState.postValue(result)
      } catch (e: Exception) {
        _branchListState.postValue(State.Error(1001, e.message ?: "An unknown error occurred"))
      }
    }
  }

  fun getTempDevices(authToken: String, branchId: Int) {
    viewModelScope.launch {
      _tempDeviceState.postValue(State.Loading())
      try {
        val response = userPermissionUseCase.getChillerDeviceList(authToken, branchId)
        _tempDeviceState.postValue(response)
      } catch (e: Exception) {
        _tempDeviceState.postValue(State.Error(1001, e.message ?: "An unknown error occurred"))
      }
    }
  }

  fun getChillerGraph(authToken: String, deviceId: Int, type: String) {
    viewModelScope.launch {
      // Assigning value is synchronous, which works here because viewModelScope dispatches on the
      // main thread. Observers therefore get Loading before the result, unlike the postValue
      // methods above.
      _tempGraphState.value = State.Loading()
      try {
        val response = userPermissionUseCase(authToken, deviceId, type)
        _tempGraphState.value = response
      } catch (e: Exception) {
        _tempGraphState.value = State.Error(1001, e.message ?: "An unknown error occurred")
      }
    }
  }

  fun getChillerMonthlyGraph(authToken: String, deviceId: Int, type: String, monthYear: String) {
    viewModelScope.launch {
      _energyUsageState.value = State.Loading()
      try {
        // The added monthYear argument picks the four-argument overload. Its result goes to
        // _energyUsageState, not _energyState.
        val response = userPermissionUseCase(authToken, deviceId, type, monthYear)
        _energyUsageState.value = response
      } catch (e: Exception) {
        _energyUsageState.value = State.Error(1001, e.message ?: "An unknown error occurred")
      }
    }
  }



}
