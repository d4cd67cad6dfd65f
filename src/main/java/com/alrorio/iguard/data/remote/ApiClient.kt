package com.alrorio.iguard.data.remote

import android.content.Context

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit instances behind NetworkModule: OkHttp with AuthInterceptor, a Gson
 * converter and the given base URL.
 *
 * Both the public and the private client get AuthInterceptor. The public calls pass their own
 * Authorization value, and AuthInterceptor replaces it whenever an access token is stored (see
 * ApiServicePublic), so isPrivate changes nothing in how the client is built.
 *
 * The one setting is the system property [API_URL_PROPERTY], e.g. "http://127.0.0.1:8080/". When
 * it is set, every request goes to that address instead, keeping its path and query. This also
 * covers the absolute @Url calls to other hosts. When it is unset, the URLs in the code stand.
 */
object ApiClient {

    const val API_URL_PROPERTY = "iguard.api.url"

    fun getClient(context: Context, isPrivate: Boolean, baseUrl: String): Retrofit {
        // The application context is kept, so a client held by a view model does not hold an
        // Activity.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(ApiUrlOverrideInterceptor())
            .addInterceptor(AuthInterceptor(context.applicationContext ?: context))
            .build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Replaces scheme, host and port of each request with those of [API_URL_PROPERTY]. The property
     * is read per request, so it can be set after the client was built. A value that is not an
     * http(s) URL is ignored.
     */
    private class ApiUrlOverrideInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val target = System.getProperty(API_URL_PROPERTY)?.trim()?.toHttpUrlOrNull()
                ?: return chain.proceed(request)

            val url = request.url.newBuilder()
                .scheme(target.scheme)
                .host(target.host)
                .port(target.port)
                .build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
    }
}
