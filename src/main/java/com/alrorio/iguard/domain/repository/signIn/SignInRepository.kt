/*
 * Declares the suspend calls for sign-in, registering an FCM token, and requesting and completing
 * a password reset, each returning its typed response in State.
 */
package com.alrorio.iguard.domain.repository.signIn

import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.FCMRequest
import com.alrorio.iguard.domain.model.request.ForgetPasswordRequest
import com.alrorio.iguard.domain.model.request.ResetPasswordRequest
import com.alrorio.iguard.domain.model.request.SignInRequest
import com.alrorio.iguard.domain.model.response.FCMResponse
import com.alrorio.iguard.domain.model.response.ForgetPasswordResponse
import com.alrorio.iguard.domain.model.response.ResetPasswordResponse
import com.alrorio.iguard.domain.model.response.SignInResponse

/**The [SignInRepository] declares the sign in requests
 * and their responses.*/
interface SignInRepository {

    /**    This function Calls the actual login Responses.*/
    suspend fun signIn(singInRequest: SignInRequest): State<SignInResponse>

    /**
     * Only this call takes a token besides its request; the others send just their request model.
     */
    suspend fun fcmToken(token: String, fcmRequest: FCMRequest): State<FCMResponse>

    suspend fun forgetPassword(forgetPasswordRequest: ForgetPasswordRequest): State<ForgetPasswordResponse>

    /**
     * Takes only its request model, with no token, like signIn and forgetPassword.
     */
    suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest): State<ResetPasswordResponse>
}
