/*
 * Converts BooleanContent to and from a JSON object whose only used key is content. fromJson
 * ignores any other keys, rejects a null content value and throws if the key never appears. toJson
 * writes the flag back as the single field.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BooleanContentJsonAdapter(moshi: Moshi) : JsonAdapter<BooleanContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  /**
   * Requested for the primitive boolean type; a missing key is never treated as false and instead
   * fails in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "content")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BooleanContent").append(')') }

  override fun fromJson(reader: JsonReader): BooleanContent {
    var content: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} or {"other":1} reaches this point with content still null and throws
    // missingProperty.
    return BooleanContent(
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BooleanContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    booleanAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}
