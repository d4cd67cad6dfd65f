/*
 * Exposes the splash repository's version-details lookup as one suspend call and returns its
 * untyped State result as is.
 */
package com.alrorio.iguard.domain.usecase.splash

import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.repository.splash.SplashRepository

class GetVersionDetailsUseCase(private val splashRepository: SplashRepository) {
    suspend operator fun invoke():State<Any>{
        return splashRepository.getVersionDetails()
    }
}
