/*
 * Reads and writes CloudNvrEnumerationResponseObject as a four-key JSON object through Moshi.
 * fromJson matches each key against options and decodes its value with one of the delegate
 * adapters built in the constructor. It builds the object only after the loop. toJson writes the
 * keys back in a fixed order.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class CloudNvrEnumerationResponseObjectJsonAdapter(moshi: Moshi) : JsonAdapter<CloudNvrEnumerationResponseObject>() {
    /**
     * selectName returns a key's index in this list, so this order must match the when branches in
     * fromJson: id is 0 and rvtSeconds is 3.
     */
    val options = JsonReader.Options.of("id", "name", "permissionTags", "rvtSeconds")

    /**
     * One adapter serves both the id and the name fields.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    val stringListAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "permissionTags"
    )

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rvtSeconds")

    override fun fromJson(reader: JsonReader): CloudNvrEnumerationResponseObject? {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var permissionTags: List<String>? = null
        var rvtSeconds: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here, while an absent key is
                // caught later by missingProperty. A repeated key simply overwrites the earlier
                // value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> permissionTags = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissionTags", "permissionTags", reader)
                3 -> rvtSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rvtSeconds", "rvtSeconds", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too leaves the reader at the next key, so
                    // {"id":"a","x":{"y":1},"name":"b"} still reaches name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the four keys that was never seen leaves its local null and throws here, so the
        // result is never partial and fromJson never returns null.
        return CloudNvrEnumerationResponseObject(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            permissionTags ?: throw Util.missingProperty("permissionTags", "permissionTags", reader),
            rvtSeconds ?: throw Util.missingProperty("rvtSeconds", "rvtSeconds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CloudNvrEnumerationResponseObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("permissionTags")
        stringListAdapter.toJson(writer, value_.permissionTags)
        writer.name("rvtSeconds")
        intAdapter.toJson(writer, value_.rvtSeconds)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CloudNvrEnumerationResponseObject)"
    }
}
