/*
 * Declares two suspend Retrofit GET endpoints under the private home API, both with an untyped Any
 * body; the exchange-rate call sends both currency codes and both amounts as query parameters.
 */
package com.alrorio.iguard.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiServicePrivate {

    @GET("api/v1/private/home/transactions")
    suspend fun getAllTransactions(): Response<Any>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the transactions path above.
     */
    @GET("/api/v1/private/home/exchange-rate-info")
    suspend fun getHomeExchangeInfo(
        @Query("fromCurrencyCode") fromCurrencyCode: String,
        @Query("toCurrencyCode") toCurrencyCode: String,
        @Query("fromAmount") fromAmount: Double,
        @Query("toAmount") toAmount: Double
    ): Response<Any>


}
