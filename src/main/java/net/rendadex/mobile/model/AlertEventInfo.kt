/*
 * Holds an alert event's camera, start time, device and tenant, and moves it between Android
 * components as a Parcelable and to and from a JSON form through the annotated Adapter. The model
 * keeps the start time in milliseconds, and the adapter converts it only at the JSON boundary. The
 * parcel writer and the creator must use the same field order.
 */
package net.rendadex.mobile.model

import android.os.Parcel
import android.os.Parcelable

import b.a.a.j.TagLogger

import net.rendadex.mobile.util.extensions.AlertEventInfoJson

import p.g.a.FromJson
import p.g.a.ToJson

import java.util.concurrent.TimeUnit

data class AlertEventInfo(
    val cameraId: String?,
    val startTime: Long,
    val deviceId: String,
    val tenantId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in createFromParcel; cameraId may be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cameraId)
        parcel.writeLong(startTime)
        parcel.writeString(deviceId)
        parcel.writeString(tenantId)
    }

    class Adapter {

        // The JSON form carries the start time in microseconds, the model in milliseconds
        @ToJson
        fun toJson(event: AlertEventInfo) = AlertEventInfoJson(
            event.cameraId,
            TimeUnit.MILLISECONDS.toMicros(event.startTime),
            event.deviceId,
            event.tenantId
        )

        /**
         * Conversion truncates: 1,234,567 microseconds becomes 1234 ms, so sub-millisecond
         * precision from JSON is lost, while a millisecond value survives toJson and then fromJson
         * exactly.
         */
        @FromJson
        fun fromJson(json: AlertEventInfoJson) = AlertEventInfo(
            json.cameraUniqueId,
            TimeUnit.MICROSECONDS.toMillis(json.timeMicros),
            json.deviceId,
            json.tenantId
        )

    }

    companion object {

        private val logger = TagLogger(AlertEventInfo::class.java.simpleName)

        @JvmField
        val CREATOR: Parcelable.Creator<AlertEventInfo> = AlertEventInfoCreator()
    }

    class AlertEventInfoCreator : Parcelable.Creator<AlertEventInfo> {

        /**
         * deviceId and tenantId throw here if the parcel holds null in their place.
         */
        override fun createFromParcel(parcel: Parcel): AlertEventInfo {
            return AlertEventInfo(
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AlertEventInfo?> {
            return arrayOfNulls(size)
        }

    }

}
