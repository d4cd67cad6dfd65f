/*
 * Declares the suspend calls of sign-up: checking whether a user exists, sending and verifying an
 * OTP, and creating the account, none of which takes an auth token.
 */
package com.alrorio.iguard.domain.repository.signIn

import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.ExistingUserRequest
import com.alrorio.iguard.domain.model.request.OTPSendRequest
import com.alrorio.iguard.domain.model.request.OTPVerifyRequest
import com.alrorio.iguard.domain.model.request.SignUpRequest
import com.alrorio.iguard.domain.model.response.ExistingUserResponse
import com.alrorio.iguard.domain.model.response.OTPSendResponse
import com.alrorio.iguard.domain.model.response.OTPVerifyResponse
import com.alrorio.iguard.domain.model.response.SignUpResponse

interface SignUpRepository {
    suspend fun existUser(existingUserRequest: ExistingUserRequest): State<ExistingUserResponse>

    suspend fun sendOTP(otpSendRequest: OTPSendRequest): State<OTPSendResponse>

    suspend fun verifyOTP(request: OTPVerifyRequest): State<OTPVerifyResponse>

    /**
     * No order between these calls is enforced here; callers sequence them.
     */
    suspend fun signUp(singUpRequest: SignUpRequest): State<SignUpResponse>
}
