/*
 * Maps a JSON object with one required "content" string to StringContent and back. Reading skips
 * any other key, keeps the last "content" seen, and fails if that value is null or absent; writing
 * emits the single content field.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StringContentJsonAdapter(moshi: Moshi) : JsonAdapter<StringContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "content"
    )

    override fun fromJson(reader: JsonReader): StringContent {
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"content": "hi", "n": 1}, "content" matches index 0 and "n" returns -1, so the
            // name and value of "n" are skipped and the result is StringContent("hi").
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("content", "content", reader)
                }
            }
        }
        reader.endObject()
        return StringContent(
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StringContent)"
    }

    override fun toJson(writer: JsonWriter, value_: StringContent?) {
        // Null is rejected outright; wrap the adapter with nullSafe() to read and write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
