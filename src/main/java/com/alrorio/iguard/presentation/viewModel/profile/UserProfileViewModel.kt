/*
 * Runs three profile operations: fetching the profile, updating it and changing the password. Each
 * one starts a coroutine on viewModelScope. That coroutine posts Loading, then either the use
 * case's State result or an Error, to its own LiveData. All three share one GetUserProfileUseCase,
 * called with different argument types. The only state kept is the three private and public
 * LiveData pairs, so the UI watches each operation separately.
 */
package com.alrorio.iguard.presentation.viewModel.profile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.ChangePasswordRequest
import com.alrorio.iguard.domain.model.request.UserProfileUpdateRequest
import com.alrorio.iguard.domain.model.response.ChangePasswordResponse
import com.alrorio.iguard.domain.model.response.UserProfileResponse
import com.alrorio.iguard.domain.model.response.UserProfileUpdateResponse
import com.alrorio.iguard.domain.usecase.profile.GetUserProfileUseCase
import com.alrorio.iguard.utils.BaseViewModel
import kotlinx.coroutines.launch

class UserProfileViewModel(
    context: Context, private val userProfileUseCase: GetUserProfileUseCase
) : BaseViewModel(context) {

    /**
     * Only this class can post to the mutable holder; observers see the read-only view below.
     */
    private val _userProfileState = MutableLiveData<State<UserProfileResponse>>()
    val userProfileState: LiveData<State<UserProfileResponse>> get() = _userProfileState

    private val _updateProfileState = MutableLiveData<State<UserProfileUpdateResponse>>()
    val updateProfileState: LiveData<State<UserProfileUpdateResponse>> get() = _updateProfileState

    /**
     * Fetches the user profile information.
     *
     * @param authToken Authentication token for the request.
     */
    fun getUserProfile(authToken: String) {
        viewModelScope.launch {
            // postValue works off the main thread. If Loading and the result are both posted
            // before the main thread runs, observers may see only the result.
            _userProfileState.postValue(State.Loading())
            try {
                val response = userProfileUseCase(authToken)
                _userProfileState.postValue(response)
            } catch (e: Exception) {
                // Any thrown exception becomes an Error with code 1001 and the exception's
                // message. A fixed text is used when the message is null.
                _userProfileState.postValue(
                    State.Error(
                        code = 1001, // Custom error code for unhandled exceptions
                        message = e.message ?: "An unknown error occurred"
                    )
                )
            }
        }
    }

    //update profile
    fun updateUserProfile(authToken: String, request: UserProfileUpdateRequest) {
        viewModelScope.launch {
            _updateProfileState.postValue(State.Loading())
            // The try is an expression here. Its value is either the use case's State or the
            // catch's Error, and one postValue below delivers it.
            val result = try {
                userProfileUseCase(authToken, request)
            } catch (e: Exception) {
                // A request that cannot reach the server throws; it becomes an Error.
                State.Error(1001, e.message ?: "An unknown error occurred")
            }
            _updateProfileState.postValue(result)
        }
    }

    private val _changePasswordState = MutableLiveData<State<ChangePasswordResponse>>()
    val changePasswordState: LiveData<State<ChangePasswordResponse>> get() = _changePasswordState

    fun changePassword(authToken: String, request: ChangePasswordRequest) {
        viewModelScope.launch {
            _changePasswordState.postValue(State.Loading())
            try {
                // The ChangePasswordRequest argument picks this use case call. Failures here carry
                // code 1005 rather than 1001.
                val result = userProfileUseCase(authToken, request)
                _changePasswordState.postValue(result)
            } catch (e: Exception) {
                _changePasswordState.postValue(State.Error(1005, e.message ?: "Unknown error"))
            }
        }
    }
}
