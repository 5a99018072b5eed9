/*
 * Converts SearchEvent to and from a JSON object with eight keys, using one string adapter and one
 * long adapter from the Moshi instance. Reading stores values in local variables and clears a bit
 * in a mask for each defaulted property it finds. sourceId, startTime and endTime are required;
 * the other five take SearchEvent's defaults when absent. With all five present, the normal
 * constructor is used; otherwise the defaults constructor is found by reflection, cached and given
 * the mask. Writing emits all eight keys in a fixed order.
 */
package net.rendadex.mobile.model

import java.lang.reflect.Constructor

import p.g.a.JsonAdapter
import p.g.a.JsonReader
import p.g.a.JsonWriter
import p.g.a.Moshi
import p.g.a.i0.Util

class SearchEventJsonAdapter(moshi: Moshi): JsonAdapter<SearchEvent>()
{
    /**
     * Set on the first read that lacks a defaulted property and reused after that; volatile so a
     * value stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<SearchEvent>? = null

    /**
     * The order of these names fixes the indexes that selectName returns and that the when
     * branches match, so reordering them means renumbering those branches.
     */
    private val options = JsonReader.Options.of("sourceId", "sourceName", "cameraId", "startTime",
            "endTime", "imageOffset", "eventType", "eventInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sourceId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "startTime")

    override fun fromJson(reader: JsonReader): SearchEvent
    {
        var sourceId: String? = null
        var sourceName: String? = null
        var cameraId: String? = null
        var startTime: Long? = null
        var endTime: Long? = null
        // Only a placeholder: if the key is absent its mask bit stays set, and the defaults
        // constructor uses the declared default instead.
        var imageOffset = 0L
        var eventType: String? = null
        var eventInfo: String? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext())
        {
            // Unknown keys give -1 and are skipped with their value, and a repeated key keeps its
            // last value. An explicit JSON null for any known key throws through unexpectedNull,
            // including defaulted keys.
            when (reader.selectName(options))
            {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sourceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceId",
                        "sourceId", reader)
                1 -> {
                    sourceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sourceName", "sourceName", reader)
                    // Bits follow constructor parameter positions: sourceName bit 1, cameraId bit
                    // 2, imageOffset bit 5, eventType bit 6, eventInfo bit 7. The required
                    // properties' bits 0, 3 and 4 stay set.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    cameraId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cameraId", "cameraId", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startTime", "startTime", reader)
                4 -> endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
                        "endTime", reader)
                5 -> {
                    imageOffset = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "imageOffset", "imageOffset", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    eventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "eventType", "eventType", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    eventInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "eventInfo", "eventInfo", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }

        }

        reader.endObject()
        // 0xffffff19 is -1 with bits 1, 2, 5, 6 and 7 cleared, so every defaulted key was read and
        // the casts below cannot see null. With only cameraId missing, the mask is 0xffffff1d and
        // the reflective path runs.
        if (mask == 0xffffff19.toInt())
        {
            return SearchEvent(
                    sourceId ?: throw Util.missingProperty("sourceId", "sourceId", reader),
                    sourceName as String,
                    cameraId as String,
                    startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                    endTime ?: throw Util.missingProperty("endTime", "endTime" ,reader),
                    imageOffset,
                    eventType as String,
                    eventInfo as String
            )
        }

        // Missing defaulted properties go through the synthetic defaults constructor
        val localConstructor = this.constructorRef ?: SearchEvent::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // In Kotlin's defaults constructor, each set bit in the mask selects the declared default
        // for that parameter, and a trailing marker argument follows the mask. Required properties
        // that are absent still throw missingProperty.
        return localConstructor.newInstance(
                sourceId ?: throw Util.missingProperty("sourceId", "sourceId", reader),
                sourceName,
                cameraId,
                startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                endTime ?: throw Util.missingProperty("endTime", "endTime" ,reader),
                imageOffset,
                eventType,
                eventInfo,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchEvent?)
    {
        if (value == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sourceId")
        stringAdapter.toJson(writer, value.sourceId)
        writer.name("sourceName")
        stringAdapter.toJson(writer, value.sourceName)
        writer.name("cameraId")
        stringAdapter.toJson(writer, value.cameraId)
        writer.name("startTime")
        longAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        longAdapter.toJson(writer, value.endTime)
        writer.name("imageOffset")
        longAdapter.toJson(writer, value.imageOffset)
        writer.name("eventType")
        stringAdapter.toJson(writer, value.eventType)
        writer.name("eventInfo")
        stringAdapter.toJson(writer, value.eventInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchEvent)"
    }

}
