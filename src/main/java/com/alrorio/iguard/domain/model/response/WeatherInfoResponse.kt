/*
 * Holds the parsed weather reply: an outer record with a status code and a boolean success flag
 * wraps Data, whose city, description, humidity and temperature all arrive as strings.
 */
package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

data class WeatherInfoResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("success")
    val success: Boolean

) {
    data class Data(
        @SerializedName("weather_city")
        val weatherCity: String,
        @SerializedName("weather_description")
        val weatherDescription: String,
        @SerializedName("weather_humidity")
        val weatherHumidity: String,
        @SerializedName("weather_temperature")
        val weatherTemperature: String
    )
}
