/*
 * Gson body carrying only a store id, serialized under the store_id key.
 */
package com.alrorio.iguard.domain.model.request

import com.google.gson.annotations.SerializedName

data class HornStopRequest(
    @SerializedName("store_id")
    val storeId: Int
)
