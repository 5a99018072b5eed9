/*
 * Maps AlertRulesContent to and from a JSON object that holds one alertRules array. Decoding of
 * the list is delegated to a List adapter obtained from Moshi, which decodes each element with
 * that element type's adapter. This class handles only the enclosing object, unknown keys and the
 * required-field checks.
 */
package net.rendadex.mobile.util.extensions

import p.e.a.b.b.a
import p.g.a.JsonAdapter
import p.g.a.JsonReader
import p.g.a.JsonWriter
import p.g.a.Moshi
import p.g.a.i0.Util

class AlertRulesContentJsonAdapter(moshi: Moshi) : JsonAdapter<AlertRulesContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("alertRules")

  /**
   * Requested once per adapter instance and reused for every read and write.
   */
  private val listOfAlertRuleEnumerationResponseObjectAdapter:
      JsonAdapter<List<AlertRuleEnumerationResponseObject>> =
      moshi.adapter<List<AlertRuleEnumerationResponseObject>>(a.X2(List::class.java,
      AlertRuleEnumerationResponseObject::class.java), emptySet(), "alertRules")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AlertRulesContent").append(')') }

  override fun fromJson(reader: JsonReader): AlertRulesContent {
    var alertRules: List<AlertRuleEnumerationResponseObject>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null array is rejected here, while an empty array is accepted and yields an
        // empty list.
        0 -> alertRules = listOfAlertRuleEnumerationResponseObjectAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("alertRules", "alertRules", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws missingProperty when the object has no alertRules key.
    return AlertRulesContent(
        alertRules = alertRules ?: throw Util.missingProperty("alertRules", "alertRules", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AlertRulesContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alertRules")
    listOfAlertRuleEnumerationResponseObjectAdapter.toJson(writer, value.alertRules)
    writer.endObject()
  }
}
