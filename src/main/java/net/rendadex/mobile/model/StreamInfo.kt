/*
 * Pairs an optional logical name with an optional stream URL. It is read from JSON and passed
 * between Android components as a Parcelable, written and read as two strings in the same order.
 */
package net.rendadex.mobile.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamInfo(val logicalName: String?, val streamUrl: String?): Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(logicalName)
        dest.writeString(streamUrl)
    }

    // True when both the logical name and the stream URL are set
    fun isComplete(): Boolean
    {
        // Empty strings count as unset, so ("cam1", "") is not complete.
        return (!logicalName.isNullOrEmpty() && !streamUrl.isNullOrEmpty())
    }

    override fun equals(other: Any?): Boolean
    {
        return other is StreamInfo && streamUrl == other.streamUrl && logicalName == other.logicalName
    }

    override fun hashCode(): Int
    {
        // Equality and this hash both depend only on the two fields, so objects that are equal
        // give the same hash.
        return (streamUrl?.hashCode() ?: 0) and (logicalName?.hashCode() ?: 0)
    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<StreamInfo> = object: Parcelable.Creator<StreamInfo>{
            override fun newArray(size: Int): Array<StreamInfo?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): StreamInfo = StreamInfo(
                source.readString(),
                source.readString()
            )

        }
    }

    override fun toString(): String {
        return "($logicalName : $streamUrl)"
    }
}
