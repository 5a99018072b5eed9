/*
 * Reads and writes AlertRuleEnumerationResponseObject as a JSON object with the keys id, name and
 * enabled. fromJson collects each field into a nullable local and skips unknown names. It builds
 * the object only after the closing brace and throws if any field is missing or null. toJson
 * writes the three fields in a fixed order.
 */
package net.rendadex.mobile.util.extensions

import p.g.a.JsonAdapter
import p.g.a.JsonReader
import p.g.a.JsonWriter
import p.g.a.Moshi
import p.g.a.i0.Util

class AlertRuleEnumerationResponseObjectJsonAdapter(moshi: Moshi) : JsonAdapter<AlertRuleEnumerationResponseObject>() {
  /**
   * Indexes 0 to 2 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "enabled")

  /**
   * Shared by both String fields, id and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("AlertRuleEnumerationResponseObject").append(')') }

  override fun fromJson(reader: JsonReader): AlertRuleEnumerationResponseObject {
    var id: String? = null
    var name: String? = null
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        2 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a","name":"b"} reaches this point with enabled still null and throws
    // missingProperty for enabled; a repeated key keeps its last value.
    return AlertRuleEnumerationResponseObject(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AlertRuleEnumerationResponseObject?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.endObject()
  }
}
