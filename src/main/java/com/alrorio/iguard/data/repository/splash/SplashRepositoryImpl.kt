/*
 * Fetches app version details from the public API service, wrapping the call in the inherited
 * safeApiCall so the outcome returns as a State.
 */
package com.alrorio.iguard.data.repository.splash

import android.content.Context

import com.alrorio.iguard.data.remote.ApiServicePublic
import com.alrorio.iguard.data.remote.BaseApiResponse
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.repository.splash.SplashRepository

class SplashRepositoryImpl(private val apiServicePublic: ApiServicePublic, context: Context): BaseApiResponse(context), SplashRepository {

    /**
     * Typed as State<Any>, so callers must inspect or cast the payload themselves.
     */
    override suspend fun getVersionDetails(): State<Any> {
        return safeApiCall {
            apiServicePublic.getVersionDetails()
        }
    }


}
