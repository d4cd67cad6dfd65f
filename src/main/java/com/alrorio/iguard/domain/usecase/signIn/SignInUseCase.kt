/*
 * Groups the sign-in flows behind four invoke overloads on SignInRepository, each returning the
 * repository's State unchanged. Sign-in, forgotten password and password reset take only their
 * request object and no auth token, so the request type is what chooses among them. The FCM
 * registration is the one overload that also needs a token.
 */
package com.alrorio.iguard.domain.usecase.signIn

import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.FCMRequest
import com.alrorio.iguard.domain.model.request.ForgetPasswordRequest
import com.alrorio.iguard.domain.model.request.ResetPasswordRequest
import com.alrorio.iguard.domain.model.request.SignInRequest
import com.alrorio.iguard.domain.model.response.FCMResponse
import com.alrorio.iguard.domain.model.response.ForgetPasswordResponse
import com.alrorio.iguard.domain.model.response.ResetPasswordResponse
import com.alrorio.iguard.domain.model.response.SignInResponse
import com.alrorio.iguard.domain.repository.signIn.SignInRepository

class SignInUseCase(private val signInRepository: SignInRepository) {

    suspend operator fun invoke(signInRequest: SignInRequest): State<SignInResponse> {
        return signInRepository.signIn(signInRequest)
    }

    suspend operator fun invoke(forgetPasswordRequest: ForgetPasswordRequest): State<ForgetPasswordResponse> {
        return signInRepository.forgetPassword(forgetPasswordRequest)
    }

    suspend operator fun invoke(resetPasswordRequest: ResetPasswordRequest): State<ResetPasswordResponse> {
        return signInRepository.resetPassword(resetPasswordRequest)
    }

    /**
     * This is the only call in the class that needs an auth token alongside its request; both go
     * to fcmToken in the same order.
     */
    suspend operator fun invoke(token: String,fcmRequest: FCMRequest): State<FCMResponse> {
        return signInRepository.fcmToken(token,fcmRequest)
    }
}
