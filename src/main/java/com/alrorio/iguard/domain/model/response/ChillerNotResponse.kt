/*
 * Describes the JSON body of a chiller notification list for Gson to fill: an envelope with
 * success flag, status code and message wraps a list of notification records, each nesting its
 * gateway, notification type, sensor and store. Gson matches fields by their @SerializedName keys,
 * so properties can be renamed but keys must match the JSON.
 */
package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * The data list gets one Data entry per JSON array element, in array order; an empty array gives
 * an empty list.
 */
data class ChillerNotResponse(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("success")
    val success: Boolean
) {
    /**
     * Battery voltage, RSSI and temperature arrive as strings and stay unparsed, so callers must
     * convert them before doing arithmetic.
     */
    data class Data(
        @SerializedName("battery_voltage_value")
        val batteryVoltageValue: String,
        @SerializedName("created")
        val created: String,
        @SerializedName("gateway")
        val gateway: Gateway,
        @SerializedName("id")
        val id: Int,
        @SerializedName("notification_type")
        val notificationType: NotificationType,
        @SerializedName("rssi_value")
        val rssiValue: String,
        @SerializedName("sensor")
        val sensor: Sensor,
        @SerializedName("store")
        val store: Store,
        @SerializedName("temperature_value")
        val temperatureValue: String
    ) {
        data class Gateway(
            @SerializedName("gateway_num")
            val gatewayNum: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String
        )

        /**
         * Color, title and message come with each record, so a type's display text is carried per
         * notification rather than fixed here.
         */
        data class NotificationType(
            @SerializedName("color")
            val color: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("message")
            val message: String,
            @SerializedName("title")
            val title: String,
            @SerializedName("type")
            val type: String
        )

        data class Sensor(
            @SerializedName("chiller_name")
            val chillerName: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("sensor_num")
            val sensorNum: String
        )

        /**
         * A store is identified both by its numeric id and by its outlet code string, and both are
         * kept as received.
         */
        data class Store(
            @SerializedName("id")
            val id: Int,
            @SerializedName("outlet_code")
            val outletCode: String,
            @SerializedName("store_name")
            val storeName: String
        )
    }
}
