/*
 * Converts between a JSON object holding one "version" number and a BrandingVersion. It reads the
 * object key by key through a prebuilt name table and writes the value back through a shared Long
 * adapter.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrandingVersionJsonAdapter(moshi: Moshi) : JsonAdapter<BrandingVersion>() {
    /**
     * Index 0 in this table is what selectName returns for "version"; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "version"
    )

    override fun fromJson(reader: JsonReader): BrandingVersion {
        var version: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order. For {"extra": true, "version": 3}, the first pass skips
            // "extra" and the second sets version to 3. A repeated "version" key keeps its last
            // value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    version = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                }
            }
        }
        reader.endObject()
        return BrandingVersion(
            version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BrandingVersion)"
    }

    override fun toJson(writer: JsonWriter, value_: BrandingVersion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        longAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
