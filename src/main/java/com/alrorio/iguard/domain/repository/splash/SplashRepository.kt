/*
 * Declares one suspend call fetching version details, typed only as Any.
 */
package com.alrorio.iguard.domain.repository.splash

import com.alrorio.iguard.data.remote.State

interface SplashRepository {
    suspend fun getVersionDetails(): State<Any>
}
