/*
 * Describes one camera with its named streams, sort order, state, visibility and PTZ, audio and
 * backchannel permissions, and lets it be compared, sorted, searched for a playable stream and
 * passed through Parcels. Equality checks identity, state and flag fields plus the stream list as
 * passed through h.g0, while hashCode uses only id. compareTo gives the display order, and
 * findStream picks a stream URL for a requested quality. writeToParcel and CameraInfoCreator must
 * write and read the same fields in the same order, including the @Transient activeStream and
 * recordingDays.
 */
package net.rendadex.mobile.model

import android.os.Parcel
import android.os.Parcelable

import b.a.a.a.c.StreamQuality
import b.a.a.b.CameraItem
import b.a.a.j.TagLogger

import j.u.h

import p.g.a.Json
import p.g.a.JsonClass

import java.util.TreeSet

@JsonClass(generateAdapter = true)
data class CameraInfo(
    override val name: String,
    override val id: String,
    var namedCameraStreams: List<StreamInfo>,
    val sortOrder: Int?,
    val state: String,
    val hiddenInLive: Boolean,
    val hiddenInSearch: Boolean,
    val ptzEnabled: Boolean = true,
    val ptzControlAllowed: Boolean = true,
    val setPtzPresetsAllowed: Boolean,
    @Json(name = "audio") val hasAudio: Boolean = false,
    val audioAllowed: Boolean = true,
    val backchannelEnabled: Boolean = false,
    val backchannelAllowed: Boolean = true,
    @Transient var activeStream: StreamInfo? = null,
    @Transient val recordingDays: TreeSet<Long> = TreeSet()
) : Comparable<CameraInfo>, CameraItem {

    /**
     * Cameras are equal when name, id, sortOrder, state, the hidden and PTZ flags and the streams
     * match; hasAudio, audioAllowed, the backchannel fields, activeStream and recordingDays are
     * not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is CameraInfo) {
            return false
        }

        // Two empty stream lists count as equal without calling h.g0; otherwise the h.g0 results
        // for both lists are compared with ==.
        val sameStreams = if (namedCameraStreams.isEmpty() && other.namedCameraStreams.isEmpty()) {
            true
        } else {
            h.g0(this.namedCameraStreams) == h.g0(other.namedCameraStreams)
        }

        return name == other.name &&
                id == other.id &&
                sortOrder == other.sortOrder &&
                state == other.state &&
                hiddenInLive == other.hiddenInLive &&
                hiddenInSearch == other.hiddenInSearch &&
                ptzEnabled == other.ptzEnabled &&
                ptzControlAllowed == other.ptzControlAllowed &&
                setPtzPresetsAllowed == other.setPtzPresetsAllowed &&
                sameStreams
    }

    /**
     * Tries each logical name in order and returns a new StreamInfo labelled with the order string
     * and carrying the URL of the first stream that passes isComplete with that name, or null if
     * none does. For example, with the default order and only a complete "event" stream, the
     * result is ("default,event", that stream's URL).
     */
    fun findStream(streamQuality: StreamQuality): StreamInfo? {
        val streamsToCheck: Array<String>
        val qualityName: String

        // Ordinal 2 selects the event-first stream order
        when (streamQuality.ordinal) {
            2 -> {
                streamsToCheck = eventFirstStreamNames
                qualityName = "event,default"
            }
            else -> {
                streamsToCheck = defaultFirstStreamNames
                qualityName = "default,event"
            }
        }

        for (logicalStreamName in streamsToCheck) {
            val streamInfo =
                namedCameraStreams.firstOrNull { it.isComplete() && it.logicalName == logicalStreamName }
            if (streamInfo != null) {
                return StreamInfo(qualityName, streamInfo.streamUrl)
            }
        }

        return null
    }

    /**
     * Uses id alone, which keeps the hash contract because equals requires equal ids.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return name + "\n" + id + "\n" + namedCameraStreams
    }

    override fun compareTo(other: CameraInfo): Int {
        // Compare cameras based on sort order, with null sort order cameras taking lower priority,
        // then compare alphabetically by name (ignoring case), then by id.
        if (sortOrder != null && other.sortOrder != null) {
            // For example, sortOrder 2 sorts before 5, and either sorts before any camera with a
            // null sortOrder.
            return sortOrder.compareTo(other.sortOrder)
        } else if (sortOrder != null) {
            return -1
        } else if (other.sortOrder != null) {
            return 1
        }

        // Case is ignored, so "alpha" and "Alpha" tie here and are then ordered by id.
        val nameCompare = name.compareTo(other.name, true)
        if (nameCompare != 0) {
            return nameCompare
        }

        return id.compareTo(other.id)
    }

    /* Parcelable Implementation */

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable sortOrder and activeStream go out as a 1/0 presence flag followed by the value only
     * when present, and booleans as 1/0 ints. The streams and recordingDays go out as a count
     * followed by each element, and the TreeSet yields the days in ascending order. Any change
     * here must be mirrored in CameraInfoCreator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeInt(namedCameraStreams.size)
        for (streamInfo in namedCameraStreams) {
            streamInfo.writeToParcel(parcel, 0)
        }
        if (sortOrder != null) {
            parcel.writeInt(1)
            parcel.writeInt(sortOrder)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(state)
        parcel.writeInt(if (hiddenInLive) 1 else 0)
        parcel.writeInt(if (hiddenInSearch) 1 else 0)
        parcel.writeInt(if (ptzEnabled) 1 else 0)
        parcel.writeInt(if (ptzControlAllowed) 1 else 0)
        parcel.writeInt(if (setPtzPresetsAllowed) 1 else 0)
        parcel.writeInt(if (hasAudio) 1 else 0)
        parcel.writeInt(if (audioAllowed) 1 else 0)
        parcel.writeInt(if (backchannelEnabled) 1 else 0)
        parcel.writeInt(if (backchannelAllowed) 1 else 0)
        if (activeStream != null) {
            parcel.writeInt(1)
            activeStream!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(recordingDays.size)
        for (day in recordingDays) {
            parcel.writeLong(day)
        }
    }

    companion object {

        private val logger = TagLogger(CameraInfo::class.java.simpleName)
        private val lowMedHighQualities = arrayOf("low", "med", "high")
        private val medLowHighQualities = arrayOf("med", "low", "high")
        private val highMedLowQualities = arrayOf("high", "med", "low")
        private val eventFirstStreamNames = arrayOf("event", "default")
        private val defaultFirstStreamNames = arrayOf("default", "event")

        @JvmField
        val CREATOR: Parcelable.Creator<CameraInfo> = CameraInfoCreator()

    }

    class CameraInfoCreator : Parcelable.Creator<CameraInfo> {
        /**
         * Reads in exactly writeToParcel's order, since a mismatch would shift every later read;
         * name, id and state throw if null.
         */
        override fun createFromParcel(parcel: Parcel): CameraInfo {
            val name = parcel.readString()
            val cameraId = parcel.readString()
            val streamsLength = parcel.readInt()
            val streamInfosList = mutableListOf<StreamInfo>()
            for (i in 0 until streamsLength) {
                // Each stream is read through StreamInfo.CREATOR, as many times as the count
                // written first.
                streamInfosList.add(StreamInfo.CREATOR.createFromParcel(parcel))
            }
            val sortOrder = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else null
            val state = parcel.readString()
            val hiddenInLive = parcel.readInt() != 0
            val hiddenInSearch = parcel.readInt() != 0
            val ptzEnabled = parcel.readInt() != 0
            val ptzControlAllowed = parcel.readInt() != 0
            val ptzSetPresetsAllowed = parcel.readInt() != 0
            val hasAudio = parcel.readInt() != 0
            val audioAllowed = parcel.readInt() != 0
            val backchannelEnabled = parcel.readInt() != 0
            val backchannelAllowed = parcel.readInt() != 0
            val activeStream = if (parcel.readInt() != 0) {
                StreamInfo.CREATOR.createFromParcel(parcel)
            } else null

            val recordingDays = TreeSet<Long>()
            // The count is read once, when the range is built, before any day is read.
            for (i in 0 until parcel.readInt()) {
                recordingDays.add(parcel.readLong())
            }

            return CameraInfo(
                name!!,
                cameraId!!,
                streamInfosList,
                sortOrder,
                state!!,
                hiddenInLive,
                hiddenInSearch,
                ptzEnabled,
                ptzControlAllowed,
                ptzSetPresetsAllowed,
                hasAudio,
                audioAllowed,
                backchannelEnabled,
                backchannelAllowed,
                activeStream,
                recordingDays
            )
        }

        override fun newArray(size: Int): Array<CameraInfo?> {
            return arrayOfNulls(size)
        }
    }

}
