/*
 * Routes each sign-up step to SignUpRepository through four invoke overloads, picked at compile
 * time by the request type, so callers write useCase(request). Each overload returns the
 * repository's State result unchanged, with no mapping or error handling here. The overloads share
 * only the repository and impose no order among checking an existing user, sending an OTP,
 * verifying it and signing up.
 */
package com.alrorio.iguard.domain.usecase.singUp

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

class SignUpUseCase(private val singUpRepository: SignUpRepository) {
    suspend operator fun invoke(singUpRequest: SignUpRequest): State<SignUpResponse> {
        return singUpRepository.signUp(singUpRequest)
    }

    /**
     * Same call syntax as the sign-up overload; only the ExistingUserRequest argument type selects
     * this lookup.
     */
    suspend operator fun invoke(existingUserRequest: ExistingUserRequest): State<ExistingUserResponse> {
        return singUpRepository.existUser(existingUserRequest)
    }

    suspend operator fun invoke(otpSendRequest: OTPSendRequest): State<OTPSendResponse> {
        return singUpRepository.sendOTP(otpSendRequest)
    }

    suspend operator fun invoke(otpVerifyRequest: OTPVerifyRequest): State<OTPVerifyResponse> {
        return singUpRepository.verifyOTP(otpVerifyRequest)
    }
}
