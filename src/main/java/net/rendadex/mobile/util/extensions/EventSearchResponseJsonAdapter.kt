/*
 * Converts EventSearchResponse to and from a JSON object keyed content, truncated and
 * truncatedTime. fromJson collects each key into a nullable local and hands the list to
 * contentAdapter. It then requires all three values before it constructs the response. toJson
 * emits the same keys in the same order.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.rendadex.mobile.model.SearchEvent
import p.e.a.b.b.a

class EventSearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EventSearchResponse>() {
    val options = JsonReader.Options.of("content", "truncated", "truncatedTime")

    /**
     * This is declared as an adapter for List<SearchEvent>. The type Moshi looks it up by is
     * whatever a.X2 returns for List and SearchEvent.
     */
    val contentAdapter = moshi.adapter<List<SearchEvent>>(
        a.X2(List::class.java, SearchEvent::class.java),
        emptySet(),
        "content"
    )

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "truncated")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "truncatedTime")

    override fun fromJson(reader: JsonReader): EventSearchResponse? {
        reader.beginObject()
        var content: List<SearchEvent>? = null
        var truncated: Boolean? = null
        var truncatedTime: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for content, truncated or truncatedTime throws at once rather than
                // becoming an empty list, false or 0.
                0 -> content = contentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                1 -> truncated = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("truncated", "truncated", reader)
                2 -> truncatedTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("truncatedTime", "truncatedTime", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right, so an empty object {} fails on content first. An
        // object lacking only truncatedTime ends the loop with it still null and throws
        // missingProperty for it here.
        return EventSearchResponse(
            content ?: throw Util.missingProperty("content", "content", reader),
            truncated ?: throw Util.missingProperty("truncated", "truncated", reader),
            truncatedTime ?: throw Util.missingProperty("truncatedTime", "truncatedTime", reader)
        )
    }

    /**
     * The value must be non-null. All three keys are always written, in the same order as options
     * lists them.
     */
    override fun toJson(writer: JsonWriter, value_: EventSearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("truncated")
        booleanAdapter.toJson(writer, value_.truncated)
        writer.name("truncatedTime")
        longAdapter.toJson(writer, value_.truncatedTime)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(EventSearchResponse)"
}
