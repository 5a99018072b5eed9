/*
 * Holds one search event: its source, camera, start and end times, image offset and type, plus a
 * derived duration. Events sort by start time, then by duration, then by sourceId ignoring case,
 * and they pass through a Parcel in a fixed field order.
 */
package net.rendadex.mobile.model

import android.os.Parcel
import android.os.Parcelable
import p.g.a.JsonClass

@JsonClass(generateAdapter = true)
class SearchEvent constructor(
    val sourceId: String,
    val sourceName: String = "",
    val cameraId: String = "",
    val startTime: Long,
    val endTime: Long,
    val imageOffset: Long = 0,
    val eventType: String = "",
    val eventInfo: String = ""
): Parcelable, Comparable<SearchEvent> {

    @Transient
    val duration: Long = endTime - startTime

    /**
     * Example: two events that both start at 100, with durations 50 and 80, return -1. Only when
     * start and duration both match does sourceId decide. A result of 0 does not imply equals,
     * which also checks cameraId, imageOffset and eventType and compares sourceId
     * case-sensitively.
     */
    override fun compareTo(other: SearchEvent): Int {
        if (startTime != other.startTime) {
            return if (startTime - other.startTime < 0)
                -1
            else
                1
        } else {
            if (duration != other.duration) {
                return if (duration - other.duration < 0)
                    -1
                else
                    1
            } else {
                return sourceId.compareTo(other.sourceId, true)
            }
        }
    }

    /**
     * sourceName and eventInfo are left out, so events that differ only in those fields are equal.
     * hashCode uses only fields compared here, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is SearchEvent -> (sourceId == other.sourceId) &&
                (cameraId == other.cameraId) &&
                (startTime == other.startTime) &&
                (endTime == other.endTime) &&
                (imageOffset == other.imageOffset) &&
                (duration == other.duration) &&
                (eventType == other.eventType)
        else -> false
    }

    override fun hashCode(): Int = sourceId.hashCode() + startTime.hashCode() + duration.hashCode() + eventType.hashCode()

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String =
        "SearchEvent(sourceId=$sourceId, sourceName=$sourceName, cameraId=$cameraId, startTime=$startTime, endTime=$endTime, imageOffset=$imageOffset, eventType=$eventType, eventInfo=$eventInfo)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceId)
        parcel.writeString(sourceName)
        parcel.writeString(cameraId)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeLong(imageOffset)
        parcel.writeString(eventType)
        parcel.writeString(eventInfo)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SearchEvent> {
            // Reads the values in exactly the order writeToParcel wrote them, so reordering either
            // side mismatches the fields.
            override fun createFromParcel(source: Parcel): SearchEvent =
                SearchEvent(
                    source.readString(), source.readString(), source.readString(),
                    source.readLong(), source.readLong(),
                    source.readLong(),
                    source.readString(), source.readString()
                )

            override fun newArray(size: Int): Array<SearchEvent?> = arrayOfNulls(size)
        }
    }
}
