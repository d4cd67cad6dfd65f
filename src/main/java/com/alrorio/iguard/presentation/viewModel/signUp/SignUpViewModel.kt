/*
 * Drives sign-up screens through four separate request flows: creating the account, checking
 * whether a user exists, sending a one-time code and verifying it. Each flow pairs a private
 * MutableLiveData with a read-only view. Each method launches a coroutine in viewModelScope, posts
 * Loading, passes the request to signUpUseCase and posts back the State it returns. The flows
 * share no state, and no call order is enforced.
 */
package com.alrorio.iguard.presentation.viewModel.signUp

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.ExistingUserRequest
import com.alrorio.iguard.domain.model.request.OTPSendRequest
import com.alrorio.iguard.domain.model.request.OTPVerifyRequest
import com.alrorio.iguard.domain.model.request.SignUpRequest
import com.alrorio.iguard.domain.model.response.ExistingUserResponse
import com.alrorio.iguard.domain.model.response.OTPSendResponse
import com.alrorio.iguard.domain.model.response.OTPVerifyResponse
import com.alrorio.iguard.domain.model.response.SignUpResponse
import com.alrorio.iguard.domain.usecase.singUp.SignUpUseCase
import com.alrorio.iguard.utils.BaseViewModel

import kotlinx.coroutines.launch

class SignUpViewModel(
    context: Context,
    private val signUpUseCase: SignUpUseCase
): BaseViewModel(context) {

    /**
     * Only this class writes the state; observers get the read-only signUpState below.
     */
    private val _signUpState = MutableLiveData<State<SignUpResponse>>()
    val signUpState: LiveData<State<SignUpResponse>>
        get() = _signUpState

    fun signUp(signUpRequest: SignUpRequest) {
        viewModelScope.launch {
            // postValue works from any thread, but LiveData keeps only the latest pending value,
            // so observers may miss Loading if the result is posted before the main thread runs.
            _signUpState.postValue(State.Loading())

            try {
                // signUpUseCase is called with a different request type in each flow, so the
                // argument's type selects which call runs; its State is posted unchanged.
                val response = signUpUseCase(signUpRequest)
                _signUpState.postValue(response)
            } catch (e: Exception) {
                // A thrown exception becomes State.Error 1002; the other three flows all use 1003.
                _signUpState.postValue(State.Error(1002, e.message ?: "An unknown error occurred"))
            }
        }
    }

    private val _existUserState = MutableLiveData<State<ExistingUserResponse>>()
    val existUserState: LiveData<State<ExistingUserResponse>>
        get() = _existUserState

    fun checkUserExists(request: ExistingUserRequest) {
        viewModelScope.launch {
            _existUserState.postValue(State.Loading())
            try {
                val result = signUpUseCase(request)
                _existUserState.postValue(result)
            } catch (e: Exception) {
                _existUserState.postValue(State.Error(1003, e.message ?: "An unknown error occurred"))
            }
        }
    }

    private val _sendOTPState = MutableLiveData<State<OTPSendResponse>>()
    val sendOTPState: LiveData<State<OTPSendResponse>>
        get() = _sendOTPState

    fun sendOTP(request: OTPSendRequest) {
        viewModelScope.launch {
            _sendOTPState.postValue(State.Loading())
            try {
                val result = signUpUseCase(request)
                _sendOTPState.postValue(result)
            } catch (e: Exception) {
                _sendOTPState.postValue(State.Error(1003, e.message ?: "An unknown error occurred"))
            }
        }
    }

    private val _verifyOTPState = MutableLiveData<State<OTPVerifyResponse>>()
    val verifyOTPState: LiveData<State<OTPVerifyResponse>>
        get() = _verifyOTPState

    fun verifyOTP(request: OTPVerifyRequest) {
        viewModelScope.launch {
            _verifyOTPState.postValue(State.Loading())
            try {
                val result = signUpUseCase(request)
                _verifyOTPState.postValue(result)
            } catch (e: Exception) {
                // Observers get the exception's message, or the fixed fallback text when the
                // message is null.
                _verifyOTPState.postValue(State.Error(1003, e.message ?: "An unknown error occurred"))
            }
        }
    }
}
