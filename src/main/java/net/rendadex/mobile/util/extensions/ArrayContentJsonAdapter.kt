/*
 * Reads and writes ArrayContent<T> as a JSON object whose "content" key holds the list, passing
 * the list itself to a Moshi adapter for List<T> built from the single type argument. Reading
 * skips any other keys and throws when content is absent or null. Writing emits exactly one key.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class ArrayContentJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ArrayContent<T>>() {

    init {
        // Throws IllegalArgumentException unless exactly one type argument is given; for
        // ArrayContent<String> the array is [String].
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("content")

    /**
     * The list type is built as MutableList<T> at runtime, and "content" is passed as the field
     * name for the adapter's error messages.
     */
    private val contentAdapter: JsonAdapter<List<T>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, types[0]), emptySet(), "content")

    override fun fromJson(reader: JsonReader): ArrayContent<T> {
        var content: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "content" and -1 for any other name; if "content" appears
            // twice, the later value wins.
            when (reader.selectName(options)) {
                0 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "content", "content", reader) 
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is read, so unknown keys placed after the
        // list still get skipped first.
        return ArrayContent(
            content ?: throw Util.missingProperty("content", "content",
                reader))
    }

    override fun toString(): String {
        // The capacity 34 is exactly the length of "GeneratedJsonAdapter(ArrayContent)".
        val result = StringBuilder(34)
        return result.append("GeneratedJsonAdapter(").append("ArrayContent").append(')').toString()
    }

    override fun toJson(writer: JsonWriter, value_: ArrayContent<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
