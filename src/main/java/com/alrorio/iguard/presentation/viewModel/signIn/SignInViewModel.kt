/*
 * Runs four request flows (sign-in, forgotten password, password reset and FCM token registration)
 * and exposes each outcome to the UI as a State through its own LiveData. Every method launches a
 * coroutine in viewModelScope, posts Loading, then posts the State the use case returns, or a
 * State.Error with a fixed code if the call throws. The FCM flow first needs an ID_TOKEN saved on
 * the device. All four flows share one SignInUseCase, and the argument types decide which invoke
 * overload runs.
 */
package com.alrorio.iguard.presentation.viewModel.signIn

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.FCMRequest
import com.alrorio.iguard.domain.model.request.ForgetPasswordRequest
import com.alrorio.iguard.domain.model.request.ResetPasswordRequest
import com.alrorio.iguard.domain.model.request.SignInRequest
import com.alrorio.iguard.domain.model.response.FCMResponse
import com.alrorio.iguard.domain.model.response.ForgetPasswordResponse
import com.alrorio.iguard.domain.model.response.ResetPasswordResponse
import com.alrorio.iguard.domain.model.response.SignInResponse
import com.alrorio.iguard.domain.usecase.signIn.SignInUseCase
import com.alrorio.iguard.utils.BaseViewModel

import kotlinx.coroutines.launch

class SignInViewModel(
    context: Context,
    private val signInUseCase: SignInUseCase
) : BaseViewModel(context) {

    /**
     * Each state holder is private and mutable so that only this class posts to it, and observers
     * get the read-only LiveData declared just below it.
     */
    private val _signInState = MutableLiveData<State<SignInResponse>>()
    val signInState: LiveData<State<SignInResponse>> = _signInState

    private val _forgetPasswordState = MutableLiveData<State<ForgetPasswordResponse>>()
    val forgetPasswordState: LiveData<State<ForgetPasswordResponse>> = _forgetPasswordState

    private val _resetPasswordState = MutableLiveData<State<ResetPasswordResponse>>()
    val resetPasswordState: LiveData<State<ResetPasswordResponse>> = _resetPasswordState

    private val _fcmTokenState = MutableLiveData<State<FCMResponse>>()
    val fcmTokenState: LiveData<State<FCMResponse>> = _fcmTokenState

    fun signIn(signInRequest: SignInRequest) {
        viewModelScope.launch {
            // postValue can be called from any thread. If a second post arrives before the main
            // thread dispatches the first, observers may only see the final value, so a fast
            // response can hide Loading.
            _signInState.postValue(State.Loading())
            try {
                val response = signInUseCase.invoke(signInRequest)
                // The use case's State is forwarded as-is, so a failure it reports arrives here as
                // its own Error rather than through the catch.
                _signInState.postValue(response)
            } catch (e: Exception) {
                // Thrown exceptions become code 1001 with the exception's message, or a fixed text
                // if that message is null.
                _signInState.postValue(
                    State.Error(
                        code = 1001,
                        message = e.message ?: "An unknown error occurred"
                    )
                )
            }
        }
    }

    fun forgetPassword(forgetPasswordRequest: ForgetPasswordRequest) {
        viewModelScope.launch {
            _forgetPasswordState.postValue(State.Loading())
            try {
                // Passing a ForgetPasswordRequest selects the matching invoke overload. Failures
                // use code 1002.
                val response = signInUseCase.invoke(forgetPasswordRequest)
                _forgetPasswordState.postValue(response)
            } catch (e: Exception) {
                _forgetPasswordState.postValue(
                    State.Error(
                        code = 1002,   // Use unique code
                        message = e.message ?: "An unknown error occurred"
                    )
                )
            }
        }
    }

    fun sendFcmToken(fcmRequest: FCMRequest) {
        // When no token is stored, the method returns before launching, so fcmTokenState is left
        // unchanged and observers get neither Loading nor Error.
        val token = StoreInformationUtil.getData(getApplication(), "ID_TOKEN")
        if (token == null) {
            return
        }
        viewModelScope.launch {
            _fcmTokenState.postValue(State.Loading())
            try {
                // The stored token is sent alongside the request, which selects the two-argument
                // overload.
                val response = signInUseCase.invoke(token, fcmRequest)
                _fcmTokenState.postValue(response)
            } catch (e: Exception) {
                _fcmTokenState.postValue(
                    State.Error(
                        code = 1001,
                        message = e.message ?: "An unknown error occurred"
                    )
                )
            }
        }
    }
    fun resetPassword(resetPasswordRequest: ResetPasswordRequest) {
        viewModelScope.launch {
            _resetPasswordState.postValue(State.Loading())
            try {
                val response = signInUseCase.invoke(resetPasswordRequest)
                _resetPasswordState.postValue(response)
            } catch (e: Exception) {
                // This flow reports code 1003 and its own fallback message when the exception has
                // none.
                _resetPasswordState.postValue(
                    State.Error(
                        code = 1003,
                        message = e.message ?: "Failed to reset password"
                    )
                )
            }
        }
    }
}
