package com.alrorio.iguard.presentation.viewModel.eticket

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.StatusUpdateRequest
import com.alrorio.iguard.domain.model.response.CreateTicketResponse
import com.alrorio.iguard.domain.model.response.ETicketResponseItem
import com.alrorio.iguard.domain.model.response.EngineerListResponse
import com.alrorio.iguard.domain.model.response.OutletListResponse
import com.alrorio.iguard.domain.usecase.eticket.ETicketUseCase
import com.alrorio.iguard.utils.BaseViewModel
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Each request has a private mutable LiveData and a read-only view, so only this class emits.
 * Every call emits Loading first, then the use case's State or an Error.
 */
class ETicketViewModel(context: Context,
                       private val getETicketUseCase: ETicketUseCase
) : BaseViewModel(context) {
    private val _outletListState = MutableLiveData<State<OutletListResponse>>()
    private val _engineerListState = MutableLiveData<State<EngineerListResponse>>()
    /**
     * Holds a single ETicketResponseItem, not a list.
     */
    private val _tickets = MutableLiveData<State<ETicketResponseItem>>()
    private val _createTicketState = MutableLiveData<State<CreateTicketResponse>>()
    private val _updateStatusState = MutableLiveData<State<ResponseBody>>()
    val updateStatusState: LiveData<State<ResponseBody>> get() = _updateStatusState

    val outletListState: LiveData<State<OutletListResponse>>
        get() = _outletListState

    val engineerListState: LiveData<State<EngineerListResponse>>
        get() = _engineerListState

    val tickets: LiveData<State<ETicketResponseItem>>
        get() = _tickets

    val createTicketState: LiveData<State<CreateTicketResponse>>
        get() = _createTicketState

    fun getOutletList(authToken: String) {
        viewModelScope.launch {
            // postValue hands off to the main thread. If the result is posted before that runs,
            // only the result is delivered and observers never see Loading.
            _outletListState.postValue(State.Loading()) // Emit loading state
            try {
                // Call the use case to get the outlet list
                val result = getETicketUseCase.invoke(authToken)

                // Emit the appropriate state based on the result
                _outletListState.postValue(result)
            } catch (e: Exception) {
                // Emit error state if an exception is thrown
                _outletListState.postValue(
                    State.Error(
                        code = 1001,
                        message = e.message ?: "An unknown error occurred"
                    )
                )
            }
        }
    }

    fun getEngineerList(authToken: String) {
        viewModelScope.launch {
            _engineerListState.postValue(State.Loading())
            try {
                // Call use case to fetch engineer list
                val result = getETicketUseCase.getEngineerList(authToken)
                // Emit result based on the API response
                _engineerListState.postValue(result)
            } catch (e: Exception) {
                // Emit error if there's an exception
                _engineerListState.postValue(
                    State.Error(
                        code = 1001,
                        message = e.message ?: "Unknown error"
                    )
                )
            }
        }
    }

    fun eTicketList(authToken: String) {
        viewModelScope.launch {
            _tickets.postValue(State.Loading()) // Emit loading state
            try {
                // Call the use case to get the ETicketResponseItem
                val result = getETicketUseCase.execute(authToken)
                // Emit the appropriate state based on the result
                _tickets.postValue(result)
            } catch (e: Exception) {
                // Emit error state if an exception is thrown
                _tickets.postValue(
                    State.Error(
                        code = 1001,
                        message = e.message ?: "Unknown error"
                    )
                )
            }
        }
    }

    /**
     * Text parts, photo (which may be null) and files are forwarded unchanged; this method neither
     * filters nor validates them.
     */
    fun createTicket(
        authToken: String,
        textParts: Map<String, RequestBody>,
        additionalPhoto: MultipartBody.Part?,
        files: List<@JvmSuppressWildcards MultipartBody.Part>
    ) {
        viewModelScope.launch {
            _createTicketState.postValue(State.Loading())

            try {
                val result = getETicketUseCase.createTicket(
                    authToken = authToken,
                    textParts = textParts,
                    additionalPhoto = additionalPhoto,
                    files = files
                )
                _createTicketState.postValue(result)
            } catch (e: Exception) {
                // Code 1001 marks an exception caught here, as opposed to a State returned by the
                // use case.
                _createTicketState.postValue(State.Error(1001, e.message ?: "An unknown error occurred"))
            }
        }
    }
    fun updateTicketStatus(token: String, ticketId: Int, status: StatusUpdateRequest) {
        viewModelScope.launch {
            // Set with value, not postValue, because viewModelScope runs on the main thread.
            // Loading and the result are then both delivered in order.
            _updateStatusState.value = State.Loading()
            // Calls the three-argument invoke overload, not the single-token one used by
            // getOutletList.
            val result = try {
                getETicketUseCase(token, ticketId, status) // Using invoke
            } catch (e: Exception) {
                // A request that cannot reach the server throws; it becomes an Error.
                State.Error(1001, e.message ?: "An unknown error occurred")
            }
            _updateStatusState.value = result
        }
    }
}
