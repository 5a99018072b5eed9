/*
 * Holds a sensor's id and name with an optional camera, parent, address and image offset. It is
 * read from JSON through the annotation and passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR must read them back in that same
 * order.
 */
package net.rendadex.mobile.model

import android.os.Parcel
import android.os.Parcelable

import app.camera.list.item.CameraItem

import p.g.a.JsonClass

@JsonClass(generateAdapter = true)
data class Sensor(override val id: String, override val name: String, val cameraId: String?, val parentId: String?,
                  val address: Int?, val imageOffset: Int?): Parcelable, CameraItem
{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(cameraId)
        dest.writeString(parentId)
        // A nullable int is written as a flag of 1 or 0, followed by the value only when the flag
        // is 1. For example, address 7 writes 1 then 7, and null writes just 0.
        if (address != null)
        {
            dest.writeInt(1)
            dest.writeInt(address)
        }
        else
        {
            dest.writeInt(0)
        }

        if (imageOffset != null)
        {
            dest.writeInt(1)
            dest.writeInt(imageOffset)
        }
        else
        {
            dest.writeInt(0)
        }
    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<Sensor> = object: Parcelable.Creator<Sensor>{
            override fun newArray(size: Int): Array<Sensor?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): Sensor = Sensor(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null
            )

        }
    }
}
