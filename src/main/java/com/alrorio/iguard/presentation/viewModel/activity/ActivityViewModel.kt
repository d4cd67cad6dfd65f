/*
 * Loads notification, log and history lists through ActivityUseCase and gives each kind its own
 * LiveData for the UI to observe. Every fetch method starts a coroutine in viewModelScope, posts
 * State.Loading, then posts the State the use case returns. A thrown exception is posted as
 * State.Error instead. The five streams are independent, so fetches for different lists do not
 * touch each other's state. Most methods take the auth token as an argument, but the history fetch
 * reads it from local storage itself.
 */
package com.alrorio.iguard.presentation.viewModel.activity

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.ActivityRequest
import com.alrorio.iguard.domain.model.response.AcNotificationResponse
import com.alrorio.iguard.domain.model.response.ChillerNotResponse
import com.alrorio.iguard.domain.model.response.SecurityLogResponse
import com.alrorio.iguard.domain.model.response.SecurityNotificationResponse
import com.alrorio.iguard.domain.usecase.activity.ActivityUseCase
import com.alrorio.iguard.utils.BaseViewModel
import kotlinx.coroutines.launch

class ActivityViewModel(
    context: Context,
    private val activityUseCase: ActivityUseCase
) : BaseViewModel(context) {

    /**
     * Only this class writes these holders, always with postValue, so they may be updated from
     * coroutines off the main thread; the public getters below expose them read-only.
     */
    private val _activityNotificationState = MutableLiveData<State<SecurityNotificationResponse>>()
    private val _activityLogState = MutableLiveData<State<SecurityLogResponse>>()
    private val _tempNotificationState = MutableLiveData<State<ChillerNotResponse>>()
    private val _historyListState = MutableLiveData<State<SecurityNotificationResponse>>()
    private val _acNotificationState = MutableLiveData<State<AcNotificationResponse>>()

    val activityNotificationState: LiveData<State<SecurityNotificationResponse>>
        get() = _activityNotificationState

    val activityLogState: LiveData<State<SecurityLogResponse>>
        get() = _activityLogState

    val tempNotificationState: LiveData<State<ChillerNotResponse>>
        get() = _tempNotificationState

    val historyListState: LiveData<State<SecurityNotificationResponse>>
        get() = _historyListState

    val acNotificationState: LiveData<State<AcNotificationResponse>>
        get() = _acNotificationState

    fun getAcNotification(authToken: String) {
        viewModelScope.launch {
            _acNotificationState.postValue(State.Loading())
            try {
                // A State returned by the use case, including an error State, reaches observers
                // unchanged; only thrown exceptions reach the catch below.
                val response = activityUseCase.getAcNot(authToken)
                _acNotificationState.postValue(response)
            } catch (e: Exception) {
                // Error code 1001 is shared with getActivityNotification, while the log,
                // temperature and history fetches use 1002.
                _acNotificationState.postValue(
                    State.Error(
                        1001,
                        e.message ?: "An unknown error occurred"
                    )
                )
            }
        }
    }

    fun getActivityNotification(authToken: String) {
        viewModelScope.launch {
            _activityNotificationState.postValue(State.Loading())
            try {
                val response = activityUseCase.getNotification(authToken)
                _activityNotificationState.postValue(response)
            } catch (e: Exception) {
                _activityNotificationState.postValue(
                    State.Error(
                        1001,
                        e.message ?: "An unknown error occurred"
                    )
                )
            }
        }
    }

    fun getActivityLog(authToken: String) {
        viewModelScope.launch {
            _activityLogState.postValue(State.Loading())
            try {
                val response = activityUseCase.getLog(authToken)
                _activityLogState.postValue(response)
            } catch (e: Exception) {
                _activityLogState.postValue(
                    State.Error(
                        1002,
                        e.message ?: "An unknown error occurred"
                    )
                )
            }
        }
    }

    /**
     * The date defaults to null and is handed to getTempNot as is, so callers may omit it.
     */
    fun getTempNotification(authToken: String, date: String? = null) {
        viewModelScope.launch {
            _tempNotificationState.postValue(State.Loading())
            try {
                val response = activityUseCase.getTempNot(authToken,date)
                _tempNotificationState.postValue(response)
            } catch (e: Exception) {
                _tempNotificationState.postValue(
                    State.Error(
                        1002,
                        e.message ?: "An unknown error occurred"
                    )
                )
            }
        }
    }

    fun getSecurityNotificationHistory(request: ActivityRequest) {
        // With no stored "ID_TOKEN" the method returns before launching, so nothing is posted, not
        // even Loading, and observers keep whatever state they last saw.
        val authToken = StoreInformationUtil.getData(
            getApplication(),
            "ID_TOKEN"
        ) ?: return
        viewModelScope.launch {
            _historyListState.postValue(State.Loading())
            try {
                val response = activityUseCase.getActivityHistory(authToken, request)
                _historyListState.postValue(response)
            } catch (e: Exception) {
                // The fallback message here differs from the other methods' "An unknown error
                // occurred", so UI text for an exception without a message depends on which list
                // failed.
                _historyListState.postValue(
                    State.Error(
                        1002,
                        e.message ?: "Exception occurred"
                    )
                )
            }
        }
    }

}
