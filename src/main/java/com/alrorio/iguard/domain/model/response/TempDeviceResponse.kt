/*
 * Holds the parsed form of a temperature-device JSON response, which Gson fills by matching each
 * @SerializedName key to a property. A success/status_code/message envelope wraps three lists: AC,
 * ambient and chiller devices. Each device has the same outer shape: id, name, temperature_time
 * and a list of readings. Each device kind nests its own Sensor type, so the fields a reading
 * carries depend on which list it came from. Gson sets fields by reflection, so a key missing from
 * the JSON leaves that property at its JVM default (null for strings and lists, 0 or false for
 * primitives).
 */
package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

data class TempDeviceResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("status_code") val statusCode: Int,
    @SerializedName("message") val message: String,
    @SerializedName("ac_sensors") val acSensors: List<AcSensor>,
    @SerializedName("ambient_sensors") val ambientSensors: List<AmbientSensor>,
    @SerializedName("chiller_sensors") val chillerSensors: List<ChillerSensor>
) {
    /**
     * temperatureTime is kept as the raw string from the JSON; it is one timestamp shared by every
     * reading in sensors.
     */
    data class AcSensor(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("temperature_time") val temperatureTime: String,
        @SerializedName("sensors") val sensors: List<Sensor>
    ) {
        /**
         * Only temperature and ambientTemperature are numeric; power, ambient_temp, airflow_temp
         * and the ac_remote_* values stay strings, so a caller must parse them before doing
         * arithmetic. Each value travels with its own color string, such as state with stateColor
         * or power with powerColor.
         */
        data class Sensor(
            @SerializedName("place") val place: String,
            @SerializedName("status") val status: Boolean,
            @SerializedName("temperature") val temperature: Double,
            @SerializedName("color") val color: String,
            @SerializedName("ambient_temperature") val ambientTemperature: Double,
            @SerializedName("ac_state") val acState: String,
            @SerializedName("state") val state: String,
            @SerializedName("state_color") val stateColor: String,
            @SerializedName("gateway_name") val gatewayName: String,
            @SerializedName("gateway_distance") val gatewayDistance: String,
            @SerializedName("power") val power: String,
            @SerializedName("power_color") val powerColor: String,
            @SerializedName("ambient_temp") val ambientTemp: String,
            @SerializedName("ambient_color") val ambientColor: String,
            @SerializedName("airflow_temp") val airflowTemp: String,
            @SerializedName("airflow_color") val airflowColor: String,
            @SerializedName("ac_remote_state") val acRemoteState: String,
            @SerializedName("ac_remote_temp") val acRemoteTemp: String,
            @SerializedName("ac_remote_mode") val acRemoteMode: String,
            @SerializedName("ac_remote_fan_speed") val acRemoteFanSpeed: String
        )
    }

    /**
     * Same device shape as AcSensor, but its readings carry far fewer fields.
     */
    data class AmbientSensor(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("temperature_time") val temperatureTime: String,
        @SerializedName("sensors") val sensors: List<Sensor>
    ) {
        /**
         * Carries only place, the status flag, the numeric temperature and one color for that
         * temperature.
         */
        data class Sensor(
            @SerializedName("place") val place: String,
            @SerializedName("status") val status: Boolean,
            @SerializedName("temperature") val temperature: Double,
            @SerializedName("color") val color: String
        )
    }

    /**
     * Same device shape as the other two kinds, but its readings also carry rssi and
     * battery_voltage as numbers.
     */
    data class ChillerSensor(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("temperature_time") val temperatureTime: String,
        @SerializedName("sensors") val sensors: List<Sensor>
    ) {
        /**
         * Unlike the AC and ambient Sensor classes, this reads its color from "status_color" and
         * "temperature_color" rather than "color".
         */
        data class Sensor(
            @SerializedName("place") val place: String,
            @SerializedName("status") val status: Boolean,
            @SerializedName("status_color") val statusColor: String,
            @SerializedName("temperature") val temperature: Double,
            @SerializedName("temperature_color") val temperatureColor: String,
            @SerializedName("rssi") val rssi: Double,
            @SerializedName("battery_voltage") val batteryVoltage: Double
        )
    }
}
