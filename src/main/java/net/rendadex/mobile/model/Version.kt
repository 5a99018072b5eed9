/*
 * Holds a four-part version number (major.minor.patch.build) that can be ordered, printed as
 * dotted text, sent through Android Parcels and read from or written to JSON by Moshi through the
 * nested Adapter. parse builds a Version from a dotted string, using 0 for any missing or
 * non-numeric part. toString and Adapter.toJson both write the same dotted form, so a four-number
 * string survives a round trip. The order of the writeInt calls in writeToParcel must match the
 * readInt order in createFromParcel.
 */
package net.rendadex.mobile.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import net.rendadex.mobile.util.extensions.StringContent

data class Version(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val build: Int
) : Parcelable {

    constructor() : this(0, 0, 0, 0)

    operator fun compareTo(version: Version?): Int {
        return when {
            version == null -> 1
            this == version -> 0
            major > version.major ||
                    (major == version.major && minor > version.minor) ||
                    (major == version.major && minor == version.minor && patch > version.patch) ||
                    (major == version.major && minor == version.minor && patch
                            == version.patch && build > version.build) -> 1
            else -> -1
        }
    }

    override fun toString(): String {
        return "$major.$minor.$patch.$build"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written major, minor, patch, build; VersionCreator reads them back in this same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(major)
            writeInt(minor)
            writeInt(patch)
            writeInt(build)
        }
    }

    companion object {

        // Required Parcelable implementation
        @JvmField
        val CREATOR: Parcelable.Creator<Version> = VersionCreator()

        /**
         * Return a version from a string.
         */
        @JvmStatic
        fun parse(versionString: String): Version {
            // "2.5" gives Version(2, 5, 0, 0) and "2.x.1" gives Version(2, 0, 1, 0); parts after
            // the fourth are ignored.
            val list = versionString.split('.')
            return Version(
                list.getOrNull(0)?.toIntOrNull() ?: 0,
                list.getOrNull(1)?.toIntOrNull() ?: 0,
                list.getOrNull(2)?.toIntOrNull() ?: 0,
                list.getOrNull(3)?.toIntOrNull() ?: 0
            )
        }
    }

    /**
     * Provides instances of the Parcelable class during marshaling and unmarshalling.
     */
    class VersionCreator : Parcelable.Creator<Version> {
        override fun createFromParcel(parcel: Parcel): Version = parcel.run {
            Version(
                readInt(),
                readInt(),
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int): Array<Version?> = arrayOfNulls(size)
    }

    class Adapter {
        @FromJson
        fun fromJson(json: StringContent): Version {
            val versionString = json.content
            return Version.parse(versionString)
        }

        @ToJson
        fun toJson(version: Version): String {
            return "${version.major}.${version.minor}.${version.patch}.${version.build}"
        }
    }
}
