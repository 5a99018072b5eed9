/*
 * Maps EventSearchType to and from a two-key JSON object. fromJson fills resourceName and
 * eventType from matching keys and skips every other key, then constructs the value. toJson writes
 * both keys through the same string adapter.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventSearchTypeJsonAdapter(moshi: Moshi) : JsonAdapter<EventSearchType>() {
    /**
     * Index 0 is resourceName and 1 is eventType, matching the when branches below.
     */
    val options = JsonReader.Options.of("resourceName", "eventType")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "resourceName")

    override fun fromJson(reader: JsonReader): EventSearchType? {
        reader.beginObject()
        var resourceName: String? = null
        var eventType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> resourceName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("resourceName", "resourceName", reader)
                1 -> eventType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventType", "eventType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Without skipping the value, the next selectName call would land on an unread
                    // value instead of on a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys must appear: {"resourceName":"r"} alone throws missingProperty for eventType
        // here.
        return EventSearchType(
            resourceName ?: throw Util.missingProperty("resourceName", "resourceName", reader),
            eventType ?: throw Util.missingProperty("eventType", "eventType", reader)
        )
    }

    /**
     * A null value throws here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EventSearchType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resourceName")
        stringAdapter.toJson(writer, value_.resourceName)
        writer.name("eventType")
        stringAdapter.toJson(writer, value_.eventType)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(EventSearchType)"
}
