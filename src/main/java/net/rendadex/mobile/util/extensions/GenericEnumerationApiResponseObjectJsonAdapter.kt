/*
 * Reads and writes GenericEnumerationApiResponseObject as a JSON object with id and name keys. One
 * string adapter decodes and encodes both fields. fromJson keeps the values in locals while it
 * scans keys in any order. It builds the object only when both values are present.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenericEnumerationApiResponseObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<GenericEnumerationApiResponseObject>() {
    val options = JsonReader.Options.of("id", "name")

    /**
     * The same adapter serves id and name, since both fields are plain non-null strings.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): GenericEnumerationApiResponseObject? {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Keys may come in any order, so {"name":"b","id":"a"} fills name first. A null
                // value for either key throws at once.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GenericEnumerationApiResponseObject(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * Writes id and then name; a null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: GenericEnumerationApiResponseObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GenericEnumerationApiResponseObject)"
    }
}
