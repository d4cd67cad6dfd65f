/*
 * Carries one sensor's details as strings plus an integer id, and makes it Parcelable so Android
 * can pass it between components.
 */
package com.alrorio.iguard.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Sensor(
    val name: String,
    val id: Int,
    val batteryChangeDate: String,
    val sensorNum: String,
    val sensorModel: String,
    val sensorType: String,
    val location: String,
    val serial: String,
    val onlineText: String,
) : Parcelable {
    /**
     * Reads values in the exact order writeToParcel writes them, and a null string makes the !!
     * assertion throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Keep this order in step with the parcel constructor when adding or moving fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(id)
        parcel.writeString(batteryChangeDate)
        parcel.writeString(sensorNum)
        parcel.writeString(sensorModel)
        parcel.writeString(sensorType)
        parcel.writeString(location)
        parcel.writeString(serial)
        parcel.writeString(onlineText)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up this object by the name CREATOR to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<Sensor> {
        override fun createFromParcel(parcel: Parcel): Sensor = Sensor(parcel)
        override fun newArray(size: Int): Array<Sensor?> = arrayOfNulls(size)
    }
}
