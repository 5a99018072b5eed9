/*
 * Holds one event search hit, with equality, ordering, parceling and a hand-written JSON form. The
 * Kotlin class is a value that sorts by start time. It is parceled in a fixed field order that
 * ModelParcelCreator kind 3 reads back. EventRecordSerializer works on the whole JSON object
 * through JsonDecoder and JsonEncoder rather than field by field. This lets eventInfo be read from
 * either a string or a nested object.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

/**
 * One event search hit; times are in microseconds. eventInfo is the event's JSON text (for
 * example `{"data":{"temperature":…}}` on thermal events).
 */
class EventRecord(
    @JvmField val sourceId: String,
    @JvmField val sourceName: String = "",
    @JvmField val cameraId: String = "",
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val imageOffset: Long = 0,
    @JvmField val eventType: String = "",
    @JvmField val eventInfo: String = "",
) : Parcelable, Comparable<EventRecord> {

    /**
     * Worked out once from endTime minus startTime when the record is built, for example 5_000_000
     * − 2_000_000 = 3_000_000 µs. It is marked transient so serialization does not treat it as a
     * field of its own.
     */
    @Transient
    @JvmField
    val duration: Long = endTime - startTime

    /** Ascending by start time, then duration, then sourceId ignoring case. */
    override fun compareTo(other: EventRecord): Int {
        // Compares with < rather than subtracting, so very far-apart Long times cannot overflow an
        // Int result. Given equal starts of 100, durations 30 and 50 give −1.
        if (startTime != other.startTime) return if (startTime < other.startTime) -1 else 1
        if (duration != other.duration) return if (duration < other.duration) -1 else 1
        // The last tie-break ignores case, so "Cam1" and "cam1" compare as 0 even though equals
        // tells them apart.
        return sourceId.compareTo(other.sourceId, true)
    }

    /** sourceName and eventInfo are ignored. */
    override fun equals(other: Any?): Boolean = other is EventRecord &&
        sourceId == other.sourceId && cameraId == other.cameraId && startTime == other.startTime &&
        endTime == other.endTime && imageOffset == other.imageOffset && eventType == other.eventType

    /**
     * Uses only values that equals also checks (duration follows from the two times), so records
     * that are equal always hash the same.
     */
    override fun hashCode(): Int = sourceId.hashCode() + startTime.hashCode() + duration.hashCode() + eventType.hashCode()

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "EventRecord(sourceId=$sourceId, sourceName=$sourceName, cameraId=$cameraId, startTime=$startTime, endTime=$endTime, imageOffset=$imageOffset, eventType=$eventType, eventInfo=$eventInfo)"

    /** Three strings, three longs, two strings: the order ModelParcelCreator kind 3 reads. */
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
        /**
         * JvmField exposes this as the static CREATOR field that Android's Parcelable lookup
         * needs. The cast is unchecked, so the creator's kind must match this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EventRecord> = ModelParcelCreator(3) as Parcelable.Creator<EventRecord>
    }
}

/**
 * JSON form of EventRecord: sourceId, startTime and endTime are required; eventInfo may be a
 * string or an object (kept as its JSON text).
 */
object EventRecordSerializer : KSerializer<EventRecord> {
    /**
     * The element names here are the JSON keys that deserialize and serialize use. The optional
     * ones may be missing from input.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("model.EventRecord") {
        element<String>("sourceId")
        element<String>("sourceName", isOptional = true)
        element<String>("cameraId", isOptional = true)
        element<Long>("startTime")
        element<Long>("endTime")
        element<Long>("imageOffset", isOptional = true)
        element<String>("eventType", isOptional = true)
        element<String>("eventInfo", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): EventRecord {
        // Only a JSON format can decode this. Any other decoder fails the cast, and input that is
        // not a JSON object fails jsonObject.
        val o = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        // A missing key throws here, before any record is built.
        fun required(key: String) = o[key] ?: throw SerializationException("Field '$key' is required for type with serial name 'model.EventRecord'")
        // A primitive gives its unquoted content, and an object or array gives its JSON text. For
        // example, {"data":{"temperature":5}} is stored as that string. A missing key gives "".
        fun text(key: String) = o[key]?.let { (it as? JsonPrimitive)?.contentOrNull ?: it.toString() } ?: ""
        // An imageOffset that is absent or not a primitive falls back to 0. A required field that
        // is not a primitive fails its cast.
        return EventRecord(
            (required("sourceId") as JsonPrimitive).content, text("sourceName"), text("cameraId"),
            (required("startTime") as JsonPrimitive).long, (required("endTime") as JsonPrimitive).long,
            (o["imageOffset"] as? JsonPrimitive)?.long ?: 0L, text("eventType"), text("eventInfo"),
        )
    }

    /**
     * Always writes all eight keys, and eventInfo is written as a string. An object read in as
     * eventInfo therefore comes back out as quoted JSON text.
     */
    override fun serialize(encoder: Encoder, value: EventRecord) {
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
            put("sourceId", value.sourceId)
            put("sourceName", value.sourceName)
            put("cameraId", value.cameraId)
            put("startTime", value.startTime)
            put("endTime", value.endTime)
            put("imageOffset", value.imageOffset)
            put("eventType", value.eventType)
            put("eventInfo", value.eventInfo)
        })
    }
}
