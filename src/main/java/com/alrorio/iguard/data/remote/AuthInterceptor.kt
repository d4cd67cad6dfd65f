/*
 * OkHttp interceptor that sets an Accept header on each request and, when a token is stored, a
 * Bearer Authorization header read from preferences on every call. If the server answers 401, it
 * closes that response and rebuilds the request from the same builder with whatever token is
 * stored at that moment. It then sends the request once more while holding a lock on this
 * interceptor instance, so concurrent 401 retries run one at a time.
 */
package com.alrorio.iguard.data.remote

import android.content.Context
import android.text.TextUtils

import com.alrorio.iguard.data.local.StoreInfoKey
import com.alrorio.iguard.data.local.StoreInformationUtil

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(
    private val context: Context
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val builder = chain.request().newBuilder()

        setAuthHeader(builder)

        var request = builder.build()
        var response = chain.proceed(request)

        // On 401, retry once with the token currently stored in preferences
        if (response.code == 401) {
            synchronized(this) {
                // The first response is closed before proceeding again so its connection and body
                // are released.
                response.close()
                setAuthHeader(builder)
                request = builder.build()
                response = chain.proceed(request)
            }
        }

        return response
    }

    private fun setAuthHeader(builder: Request.Builder) {
        builder.header("Accept", "application/json")

        if (!TextUtils.isEmpty(StoreInformationUtil.getData(context, StoreInfoKey.ACCESS_TOKEN))) {
            val authorization = String.format(
                "Bearer %s",
                StoreInformationUtil.getData(
                    context, StoreInfoKey.ACCESS_TOKEN
                )
            )
            // header() replaces any existing Authorization value, so a token passed through a
            // @Header argument is overwritten by the stored one. With no stored token, any header
            // already on the request is left as is.
            builder.header("Authorization", authorization)
        }

    }

}
