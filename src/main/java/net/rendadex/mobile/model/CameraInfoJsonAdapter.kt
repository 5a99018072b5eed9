/*
 * Converts CameraInfo objects to and from JSON objects for Moshi. fromJson reads the object's keys
 * one by one, matches each against the options table by index, and reads the value with one of
 * four delegate adapters. It rejects explicit nulls for every field except sortOrder. A bit mask
 * records which of the six fields with constructor defaults were present: when all six were read,
 * the public constructor is called directly; otherwise a cached reflective constructor receives
 * the mask so the absent fields take their defaults. toJson writes all fourteen keys in a fixed
 * order.
 */
package net.rendadex.mobile.model

import java.lang.reflect.Constructor
import java.util.TreeSet
import p.g.a.JsonAdapter
import p.g.a.JsonReader
import p.g.a.JsonWriter
import p.g.a.Moshi
import p.g.a.i0.Util

class CameraInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CameraInfo>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson depend on this order, and inserting a key shifts every later branch; the JSON key
     * "audio" feeds the hasAudio property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "id", "namedCameraStreams",
        "sortOrder", "state",
        "hiddenInLive", "hiddenInSearch",
        "ptzEnabled", "ptzControlAllowed", "setPtzPresetsAllowed",
        "audio", "audioAllowed",
        "backchannelEnabled", "backchannelAllowed"
    )
    /**
     * Shared by the three String fields name, id and state.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val namedCameraStreamsAdapter: JsonAdapter<List<StreamInfo>> = moshi.adapter(p.e.a.b.b.a.X2(List::class.java, StreamInfo::class.java), emptySet(), "namedCameraStreams")
    private val sortOrderAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sortOrder")
    /**
     * This one Boolean adapter serves all nine boolean fields; the "hiddenInLive" argument only
     * labels it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hiddenInLive")
    @Volatile
    private var constructorRef: Constructor<CameraInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(CameraInfo)"
    }

    /**
     * Fields without a default start as null and must appear in the JSON, while fields with a
     * default start as false. A missing required field fails with missingProperty after the object
     * ends, and a key that is present but null fails at once with unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): CameraInfo? {
        var name: String? = null
        var id: String? = null
        var namedCameraStreams: List<StreamInfo>? = null
        var sortOrder: Int? = null
        var state: String? = null
        var hiddenInLive: Boolean? = null
        var hiddenInSearch: Boolean? = null
        // The false here only lets the direct-constructor cast succeed; when the key is absent,
        // the field's mask bit stays set and the constructor default is used instead.
        var ptzEnabled: Boolean? = false
        var ptzControlAllowed: Boolean? = false
        var setPtzPresetsAllowed: Boolean? = null
        var hasAudio: Boolean? = false
        var audioAllowed: Boolean? = false
        var backchannelEnabled: Boolean? = false
        var backchannelAllowed: Boolean? = false

        // Starts with all bits set, and reading a defaulted field clears its bit, so a 0 bit means
        // the value was supplied and a 1 bit means the default should be used.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    id = nameAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                2 -> {
                    namedCameraStreams = namedCameraStreamsAdapter.fromJson(reader)
                    if (namedCameraStreams == null) {
                        throw Util.unexpectedNull("namedCameraStreams", "namedCameraStreams", reader)
                    }
                }
                3 -> {
                    // Nullable value
                    sortOrder = sortOrderAdapter.fromJson(reader)
                }
                4 -> {
                    state = nameAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                }
                5 -> {
                    hiddenInLive = booleanAdapter.fromJson(reader)
                    if (hiddenInLive == null) {
                        throw Util.unexpectedNull("hiddenInLive", "hiddenInLive", reader)
                    }
                }
                6 -> {
                    hiddenInSearch = booleanAdapter.fromJson(reader)
                    if (hiddenInSearch == null) {
                        throw Util.unexpectedNull("hiddenInSearch", "hiddenInSearch", reader)
                    }
                }
                7 -> {
                    ptzEnabled = booleanAdapter.fromJson(reader)
                    if (ptzEnabled == null) {
                        throw Util.unexpectedNull("ptzEnabled", "ptzEnabled", reader)
                    }
                    // Clears bit 7 (0x80) for ptzEnabled; the other defaulted fields clear bits 8,
                    // 10, 11, 12 and 13.
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    ptzControlAllowed = booleanAdapter.fromJson(reader)
                    if (ptzControlAllowed == null) {
                        throw Util.unexpectedNull("ptzControlAllowed", "ptzControlAllowed", reader)
                    }
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                // setPtzPresetsAllowed starts null and has no mask bit, so unlike its neighbours
                // it is required, and missingProperty fires when its key is absent.
                9 -> {
                    setPtzPresetsAllowed = booleanAdapter.fromJson(reader)
                    if (setPtzPresetsAllowed == null) {
                        throw Util.unexpectedNull("setPtzPresetsAllowed", "setPtzPresetsAllowed", reader)
                    }
                }
                10 -> {
                    hasAudio = booleanAdapter.fromJson(reader)
                    if (hasAudio == null) {
                        // The error names both the property (hasAudio) and the JSON key (audio) it
                        // was read from.
                        throw Util.unexpectedNull("hasAudio", "audio", reader)
                    }
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    audioAllowed = booleanAdapter.fromJson(reader)
                    if (audioAllowed == null) {
                        throw Util.unexpectedNull("audioAllowed", "audioAllowed", reader)
                    }
                    mask = mask and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    backchannelEnabled = booleanAdapter.fromJson(reader)
                    if (backchannelEnabled == null) {
                        throw Util.unexpectedNull("backchannelEnabled", "backchannelEnabled", reader)
                    }
                    mask = mask and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    backchannelAllowed = booleanAdapter.fromJson(reader)
                    if (backchannelAllowed == null) {
                        throw Util.unexpectedNull("backchannelAllowed", "backchannelAllowed", reader)
                    }
                    mask = mask and 0xFFFFDFFF.toInt()
                }
                -1 -> {
                    // An unknown key is skipped along with its value, so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The target is -1 with bits 7, 8, 10, 11, 12 and 13 cleared (removing 0x3D80 from 0xFFFF
        // leaves 0xC27F), so it matches only when all six defaulted fields were read; if even one
        // is missing, say audio, bit 10 stays set and control goes to the reflective branch.
        return if (mask == 0xFFFFC27F.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CameraInfo(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                namedCameraStreams = namedCameraStreams ?: throw Util.missingProperty("namedCameraStreams", "namedCameraStreams", reader),
                sortOrder = sortOrder,
                state = state ?: throw Util.missingProperty("state", "state", reader),
                hiddenInLive = hiddenInLive ?: throw Util.missingProperty("hiddenInLive", "hiddenInLive", reader),
                hiddenInSearch = hiddenInSearch ?: throw Util.missingProperty("hiddenInSearch", "hiddenInSearch", reader),
                ptzEnabled = ptzEnabled as Boolean,
                ptzControlAllowed = ptzControlAllowed as Boolean,
                setPtzPresetsAllowed = setPtzPresetsAllowed ?: throw Util.missingProperty("setPtzPresetsAllowed", "setPtzPresetsAllowed", reader),
                hasAudio = hasAudio as Boolean,
                audioAllowed = audioAllowed as Boolean,
                backchannelEnabled = backchannelEnabled as Boolean,
                backchannelAllowed = backchannelAllowed as Boolean
            )
        } else {
            // Reflectively invoke the synthetic constructor when optional parameters are absent
            val localConstructor: Constructor<CameraInfo> = this.constructorRef ?: CameraInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, List::class.java,
                Int::class.javaObjectType, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                StreamInfo::class.java,
                TreeSet::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // The trailing arguments fill the extra constructor slots: two nulls, then the mask,
            // then null for the marker parameter. Defaulted fields still pass their placeholder
            // false, and the mask lets the Kotlin default-argument constructor substitute defaults
            // wherever a bit is 1.
            localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                namedCameraStreams ?: throw Util.missingProperty("namedCameraStreams", "namedCameraStreams", reader),
                sortOrder,
                state ?: throw Util.missingProperty("state", "state", reader),
                hiddenInLive ?: throw Util.missingProperty("hiddenInLive", "hiddenInLive", reader),
                hiddenInSearch ?: throw Util.missingProperty("hiddenInSearch", "hiddenInSearch", reader),
                ptzEnabled,
                ptzControlAllowed,
                setPtzPresetsAllowed ?: throw Util.missingProperty("setPtzPresetsAllowed", "setPtzPresetsAllowed", reader),
                hasAudio,
                audioAllowed,
                backchannelEnabled,
                backchannelAllowed,
                null,
                null,
                mask,
                null
            )
        }
    }

    /**
     * Throws instead of writing null, so callers that need nullable output must wrap the adapter
     * with nullSafe(). Keys are written in the same order as the options table, and each value
     * comes from the property named in its call, for example streams under "namedCameraStreams".
     */
    override fun toJson(writer: JsonWriter, value_: CameraInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("id")
        nameAdapter.toJson(writer, value_.id)
        writer.name("namedCameraStreams")
        namedCameraStreamsAdapter.toJson(writer, value_.streams)
        writer.name("sortOrder")
        sortOrderAdapter.toJson(writer, value_.sortOrder)
        writer.name("state")
        nameAdapter.toJson(writer, value_.state)
        writer.name("hiddenInLive")
        booleanAdapter.toJson(writer, value_.isHiddenInLive)
        writer.name("hiddenInSearch")
        booleanAdapter.toJson(writer, value_.isHiddenInSearch)
        writer.name("ptzEnabled")
        booleanAdapter.toJson(writer, value_.ptzEnabled)
        writer.name("ptzControlAllowed")
        booleanAdapter.toJson(writer, value_.isPtzControlAllowed)
        writer.name("setPtzPresetsAllowed")
        booleanAdapter.toJson(writer, value_.isSetPtzPresetsAllowed)
        writer.name("audio")
        // hasAudio is written under "audio", the same key fromJson reads into hasAudio, so a round
        // trip keeps the value.
        booleanAdapter.toJson(writer, value_.hasAudio)
        writer.name("audioAllowed")
        booleanAdapter.toJson(writer, value_.isAudioAllowed)
        writer.name("backchannelEnabled")
        booleanAdapter.toJson(writer, value_.isBackchannelEnabled)
        writer.name("backchannelAllowed")
        booleanAdapter.toJson(writer, value_.isBackchannelAllowed)
        writer.endObject()
    }
}
