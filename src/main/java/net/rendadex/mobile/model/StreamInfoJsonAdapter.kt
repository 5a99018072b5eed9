/*
 * Reads and writes StreamInfo as a JSON object with the keys logicalName and streamUrl, both
 * through one nullable string adapter. Unknown keys are skipped and a repeated key keeps its last
 * value. A missing or null key leaves that field null rather than causing an error.
 */
package net.rendadex.mobile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StreamInfoJsonAdapter(moshi: Moshi): JsonAdapter<StreamInfo>()
{
    private val options = JsonReader.Options.of("logicalName", "streamUrl")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "logicalName")

    override fun fromJson(reader: JsonReader): StreamInfo
    {
        var logicalName: String? = null
        var streamUrl: String? = null

        reader.beginObject()
        while (reader.hasNext())
        {
            // selectName gives the key's position in options, or -1 for any other key, whose name
            // and value are then skipped.
            when (reader.selectName(options))
            {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> logicalName = stringAdapter.fromJson(reader)
                1 -> streamUrl = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return StreamInfo(logicalName, streamUrl)
    }

    override fun toJson(writer: JsonWriter, value: StreamInfo?)
    {
        // A null StreamInfo is rejected; writing JSON null needs a null-safe wrapper.
        if(value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("logicalName")
        stringAdapter.toJson(writer, value.logicalName)
        writer.name("streamUrl")
        stringAdapter.toJson(writer, value.streamUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StreamInfo)"
    }
}
