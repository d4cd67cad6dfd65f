/*
 * Bundles the user profile calls behind three invoke overloads on UserRepository: a token alone
 * reads the profile, a token with UserProfileUpdateRequest updates it, and a token with
 * ChangePasswordRequest changes the password. Each passes its arguments through and returns the
 * repository's State as is, so the request type alone selects the action.
 */
package com.alrorio.iguard.domain.usecase.profile

import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.ChangePasswordRequest
import com.alrorio.iguard.domain.model.request.UserProfileUpdateRequest
import com.alrorio.iguard.domain.model.response.ChangePasswordResponse
import com.alrorio.iguard.domain.model.response.UserProfileResponse
import com.alrorio.iguard.domain.model.response.UserProfileUpdateResponse
import com.alrorio.iguard.domain.repository.profile.UserRepository

class GetUserProfileUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(authToken: String): State<UserProfileResponse> {
        return userRepository.getUserProfileData(authToken)
    }

    suspend operator fun invoke(authToken: String, request: UserProfileUpdateRequest): State<UserProfileUpdateResponse> {
        return userRepository.updateUserProfile( authToken, request)
    }

    suspend operator fun invoke(authToken: String, request: ChangePasswordRequest): State<ChangePasswordResponse> {
        return userRepository.changePassword( authToken, request)
    }
}
