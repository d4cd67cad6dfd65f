/*
 * Sends the sign-up flow's network requests to the public API service and returns each outcome as
 * a State. Every method passes its request unchanged to the matching ApiServicePublic call inside
 * safeApiCall, inherited from BaseApiResponse, which produces the returned State. The class holds
 * no state besides the service, and the Context goes only to the base class.
 */
package com.alrorio.iguard.data.repository.singUp

import android.content.Context

import com.alrorio.iguard.data.remote.ApiServicePublic
import com.alrorio.iguard.data.remote.BaseApiResponse
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.ExistingUserRequest
import com.alrorio.iguard.domain.model.request.OTPSendRequest
import com.alrorio.iguard.domain.model.request.OTPVerifyRequest
import com.alrorio.iguard.domain.model.request.SignUpRequest
import com.alrorio.iguard.domain.model.response.ExistingUserResponse
import com.alrorio.iguard.domain.model.response.OTPSendResponse
import com.alrorio.iguard.domain.model.response.OTPVerifyResponse
import com.alrorio.iguard.domain.model.response.SignUpResponse
import com.alrorio.iguard.domain.repository.signIn.SignUpRepository

/**
 * Callers depend on SignUpRepository, so this implementation can be swapped without touching them.
 */
class SignUpRepositoryImpl(private  val apiServicePublic: ApiServicePublic,context: Context):BaseApiResponse(context),SignUpRepository  {
    override suspend fun signUp(singUpRequest: SignUpRequest): State<SignUpResponse> {
        return safeApiCall {
            apiServicePublic.signUp(singUpRequest)
        }
    }

    override suspend fun existUser(existingUserRequest: ExistingUserRequest): State<ExistingUserResponse> {
        return safeApiCall {
            apiServicePublic.existingUser(existingUserRequest)
        }
    }

    /**
     * Nothing here enforces sending an OTP before verifying it; each method is an independent
     * call.
     */
    override suspend fun sendOTP(otpSendRequest: OTPSendRequest): State<OTPSendResponse> {
        return safeApiCall {
            apiServicePublic.sendOTP(otpSendRequest)
        }
    }

    override suspend fun verifyOTP(request: OTPVerifyRequest): State<OTPVerifyResponse> {
        return safeApiCall {
            apiServicePublic.verifyOtp(request)
        }
    }
}
