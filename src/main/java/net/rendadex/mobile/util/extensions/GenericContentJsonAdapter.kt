/*
 * Adapts a generic GenericContent<T> wrapper with one required "content" key, handing the value to
 * an adapter built for whatever concrete type T resolved to. The constructor receives T's type in
 * the types array, so this one class serves every GenericContent parameterization.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class GenericContentJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<GenericContent<T>>() {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this check runs
     * before types[0] is read below. An empty array therefore fails with this message rather than
     * with an index error.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("content")

    /**
     * For GenericContent<List<String>>, types[0] is List<String>, and this adapter reads and
     * writes the whole list.
     */
    private val contentAdapter: JsonAdapter<T> = moshi.adapter(
        types[0],
        emptySet(),
        "content"
    )

    override fun fromJson(reader: JsonReader): GenericContent<T> {
        var content: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = this.contentAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("content", "content", reader)
                }
            }
        }
        reader.endObject()
        return GenericContent<T>(
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GenericContent)"
    }

    override fun toJson(writer: JsonWriter, value_: GenericContent<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
