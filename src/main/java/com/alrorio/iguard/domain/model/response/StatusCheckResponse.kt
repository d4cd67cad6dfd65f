/*
 * Describes the JSON body of a status check as nested data classes that Gson fills. The outer
 * response holds store-level flags, counts and time strings, plus lists of gateways and sensors
 * and one last notification. Gson reads each key named in @SerializedName into the matching
 * property, and nested objects and arrays map onto the inner classes. The classes hold no logic,
 * so callers read the fields directly after parsing.
 */
package com.alrorio.iguard.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * Snake_case keys such as status_code reach their camelCase properties only through the
 * annotations. A property can be renamed without effect on parsing, but editing an annotation
 * string changes which JSON key fills it. startTime, endTime and securitySchedule stay as raw
 * strings with no date parsing here.
 */
data class StatusCheckResponse(
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("gateway_list")
    val gatewayList: List<Gateway>,
    @SerializedName("last_notification")
    val lastNotification: LastNotification,
    @SerializedName("maintenance_status")
    val maintenanceStatus: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("overall_msg")
    val overallMsg: String,
    @SerializedName("security_overwrite_permission")
    val securityOverwritePermission: Boolean,
    @SerializedName("security_schedule")
    val securitySchedule: String,
    @SerializedName("sensor_list")
    val sensorList: List<Sensor>,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("store_name")
    val storeName: String,
    @SerializedName("outlet_code")
    val outletCode: String,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("total_gateways")
    val totalGateways: Int,
    @SerializedName("total_sensors")
    val totalSensors: Int,
    @SerializedName("user_type")
    val userType: String
) {
    /**
     * location is typed Any, so Gson picks its runtime type from the JSON value. An object becomes
     * a LinkedTreeMap, an array a List, a string a String, and a number a Double, so a JSON 5
     * reads back as 5.0.
     */
    data class Gateway(
        @SerializedName("additional_notes")
        val additionalNotes: String,
        @SerializedName("delay_time")
        val delayTime: Int,
        @SerializedName("gateway_num")
        val gatewayNum: String,
        @SerializedName("hit_counter")
        val hitCounter: Int,
        @SerializedName("id")
        val id: Int,
        @SerializedName("last_signal_time")
        val lastSignalTime: String,
        @SerializedName("location")
        val location: Any,
        @SerializedName("name")
        val name: String,
        @SerializedName("online")
        val online: Boolean,
        @SerializedName("online_text")
        val onlineText: String,
        @SerializedName("serial_number")
        val serialNumber: String,
        @SerializedName("store")
        val store: Int,
        @SerializedName("switch")
        val `switch`: Boolean
    )

    /**
     * Unlike Gateway, location here is a String. sensorGateway is Any, so it follows the same
     * runtime typing as Gateway.location. Each sensor carries its own store id and online flag.
     */
    data class Sensor(
        @SerializedName("alarm_status")
        val alarmStatus: Boolean,
        @SerializedName("battery_change_date")
        val batteryChangeDate: String,
        @SerializedName("delay_time")
        val delayTime: Int,
        @SerializedName("foot_count")
        val footCount: Boolean,
        @SerializedName("id")
        val id: Int,
        @SerializedName("last_signal_time")
        val lastSignalTime: String,
        @SerializedName("location")
        val location: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("online")
        val online: Boolean,
        @SerializedName("online_text")
        val onlineText: String,
        @SerializedName("sensor_gateway")
        val sensorGateway: Any,
        @SerializedName("sensor_model")
        val sensorModel: String,
        @SerializedName("sensor_num")
        val sensorNum: String,
        @SerializedName("sensor_type")
        val sensorType: String,
        @SerializedName("sensor_type_id")
        val sensorTypeId: String,
        @SerializedName("serial_number")
        val serialNumber: String,
        @SerializedName("store")
        val store: Int,
        @SerializedName("switch")
        val `switch`: Boolean
    )

    /**
     * Every field, createdAt included, is a plain String, so any date handling or ordering of
     * notifications is left to the code that reads it.
     */
    data class LastNotification(
        @SerializedName("branch_address")
        val branchAddress: String,
        @SerializedName("branch_name")
        val branchName: String,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("gateway")
        val gateway: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("sensor")
        val sensor: String,
        @SerializedName("sensor_type")
        val sensorType: String
    )
}
