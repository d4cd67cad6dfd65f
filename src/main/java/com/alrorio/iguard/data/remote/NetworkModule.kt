package com.alrorio.iguard.data.remote

import android.content.Context
import retrofit2.Retrofit

/**
 * NetworkModule: object used to provide Retrofit service instances.
 *
 * Purpose:
 * - Provide typed service interfaces (`ApiServicePublic`, `ApiServicePrivate`) by creating
 *   Retrofit instances configured via `ApiClient`.
 * - Centralizes access to network services so other layers can depend on interfaces instead
 *   of constructing Retrofit/HTTP clients directly.
 *
 * Usage:
 * - `NetworkModule.getPublicApiService(context)` returns the public API service.
 * - `NetworkModule.getPrivateApiService(context)` returns the private API service.
 */
object NetworkModule {

    /**
     * Create and return a Retrofit-backed instance of the public API interface.
     *
     * @param context Context passed to `ApiClient.getClient`.
     * @return ApiServicePublic: generated Retrofit interface facade for public endpoints.
     */
    fun getPublicApiService(context: Context): ApiServicePublic {
        // create() returns a new service proxy on every call, so callers should keep the result
        // rather than call this for each request.
        return getPublicRetrofit(context).create(ApiServicePublic::class.java)
    }

    /** Build a Retrofit instance configured for public access. */
    private fun getPublicRetrofit(context: Context): Retrofit {
        // Retrofit requires the base URL to end in "/". Without it, building the client fails.
        return ApiClient.getClient(
            context = context,
            isPrivate = false,
            baseUrl = "https://api.example/"
        )
    }

    /**
     * Create and return a Retrofit-backed instance of the private API interface.
     *
     * @param context Context passed to `ApiClient.getClient`.
     * @return ApiServicePrivate: generated Retrofit interface facade for private endpoints.
     */
    fun getPrivateApiService(context: Context): ApiServicePrivate {
        return getPrivateRetrofit(context).create(ApiServicePrivate::class.java)
    }

    /** Build a Retrofit instance configured for private access. */
    private fun getPrivateRetrofit(context: Context): Retrofit {
        // This is the same base URL as the public builder. Only isPrivate differs, so the
        // public/private split comes from how ApiClient configures the client, not from the host.
        return ApiClient.getClient(
            context = context,
            isPrivate = true,
            baseUrl = "https://api.example/"
        )
    }

}
