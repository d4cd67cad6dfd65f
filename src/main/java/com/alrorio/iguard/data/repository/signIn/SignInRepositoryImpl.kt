/*
 * Implements SignInRepository by forwarding sign-in, password-reset OTP requests, password resets
 * and FCM token updates to ApiServicePublic. Each method hands one service call to safeApiCall
 * from BaseApiResponse and returns its State unchanged. Only the FCM update sends an authorization
 * value; the other three send just their request bodies.
 */
package com.alrorio.iguard.data.repository.signIn

import android.content.Context
import com.alrorio.iguard.data.remote.ApiServicePublic
import com.alrorio.iguard.data.remote.BaseApiResponse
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

class SignInRepositoryImpl(
    private val apiServicePublic: ApiServicePublic,
    context: Context
) : BaseApiResponse(context), SignInRepository {
    override suspend fun signIn(singInRequest: SignInRequest): State<SignInResponse> {
        return safeApiCall {
            apiServicePublic.signIn(singInRequest)
        }
    }

    override suspend fun forgetPassword(forgetPasswordRequest: ForgetPasswordRequest): State<ForgetPasswordResponse> {
        return safeApiCall {
            // forgetPassword is served by the service's getForgetOTP call, with the request passed
            // through as given.
            apiServicePublic.getForgetOTP(forgetPasswordRequest)
        }
    }

    override suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest): State<ResetPasswordResponse> {
        return safeApiCall {
            apiServicePublic.resetPassword(resetPasswordRequest)
        }
    }

    override suspend fun fcmToken(token: String, fcmRequest: FCMRequest): State<FCMResponse> {
        return safeApiCall {
            // The Bearer prefix is built inline here rather than in a local, so with token abc the
            // value sent is Bearer abc.
            apiServicePublic.fcmUpdate("Bearer $token", fcmRequest)
        }
    }
}
