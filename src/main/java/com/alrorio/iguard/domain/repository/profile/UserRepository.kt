package com.alrorio.iguard.domain.repository.profile

import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.ChangePasswordRequest
import com.alrorio.iguard.domain.model.request.UserProfileUpdateRequest
import com.alrorio.iguard.domain.model.response.ChangePasswordResponse
import com.alrorio.iguard.domain.model.response.UserProfileResponse
import com.alrorio.iguard.domain.model.response.UserProfileUpdateResponse

/**The [UserRepository] declares the user profile requests
 * and their responses.*/
interface UserRepository {

    /** For Getting user Responses*/
    suspend fun getUserProfileData(authToken: String): State<UserProfileResponse>

    /** For Getting user Update Responses*/
    suspend fun updateUserProfile(
        authToken: String, request: UserProfileUpdateRequest
    ): State<UserProfileUpdateResponse>

    /** For Getting change password Responses*/
    suspend fun changePassword(
        authToken: String, request: ChangePasswordRequest
    ): State<ChangePasswordResponse>
}
