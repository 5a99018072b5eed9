/*
 * Converts AlertEventInfoJson to and from a JSON object using Moshi's streaming reader and writer.
 * fromJson reads keys in any order into nullable locals and skips unknown names. It then builds
 * the object directly, or through the reflective defaults constructor when cameraUniqueId was
 * absent. toJson writes all four fields in a fixed order. The cached constructor is the only state
 * kept between calls.
 */
package net.rendadex.mobile.util.extensions

import java.lang.reflect.Constructor
import p.g.a.JsonAdapter
import p.g.a.JsonReader
import p.g.a.JsonWriter
import p.g.a.Moshi
import p.g.a.i0.Util

class AlertEventInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AlertEventInfoJson>() {
  /**
   * Position in this list is the index that selectName returns, so the when branches 0 to 3 in
   * fromJson must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cameraUniqueId", "timeMicros",
      "deviceId", "tenantId")

  private val cameraUniqueIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "cameraUniqueId")

  private val timeMicrosAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "timeMicros")

  private val deviceIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "deviceId")

  /**
   * Looked up the first time cameraUniqueId is absent and reused after that; Volatile makes a
   * constructor cached by one thread visible to the others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AlertEventInfoJson>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AlertEventInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): AlertEventInfoJson {
    var cameraUniqueId: String? = null
    var timeMicros: Long? = null
    var deviceId: String? = null
    var tenantId: String? = null
    // Bit 0 stands for cameraUniqueId, the only parameter with a default; while the bit stays set,
    // the constructor is told to use the default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cameraUniqueId = cameraUniqueIdAdapter.fromJson(reader)
          // Clears bit 0, so -1 becomes 0xfffffffe, even when the JSON value is an explicit null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> timeMicros = timeMicrosAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timeMicros", "timeMicros", reader)
        2 -> deviceId = deviceIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceId", "deviceId", reader)
        // Reuses the non-null String adapter built for deviceId; a repeated key simply overwrites
        // the earlier value.
        3 -> tenantId = deviceIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tenantId", "tenantId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: input with all four keys leaves mask0 at 0xfffffffe and takes the direct path,
    // while input without cameraUniqueId keeps -1 and takes the reflective path. Required fields
    // are checked only after the whole object has been read.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AlertEventInfoJson(
          cameraUniqueId = cameraUniqueId,
          timeMicros = timeMicros ?: throw Util.missingProperty("timeMicros", "timeMicros", reader),
          deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
          tenantId = tenantId ?: throw Util.missingProperty("tenantId", "tenantId", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AlertEventInfoJson> = this.constructorRef ?:
          AlertEventInfoJson::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes mask0 so the constructor fills in defaults for set bits, plus null for the trailing
      // marker parameter in its signature.
      localConstructor.newInstance(
          cameraUniqueId,
          timeMicros ?: throw Util.missingProperty("timeMicros", "timeMicros", reader),
          deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
          tenantId ?: throw Util.missingProperty("tenantId", "tenantId", reader),
          mask0,
          null
      )
    }
  }

  /**
   * A null top-level value is rejected; callers must wrap this adapter with nullSafe to allow one.
   */
  override fun toJson(writer: JsonWriter, value: AlertEventInfoJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cameraUniqueId")
    cameraUniqueIdAdapter.toJson(writer, value.cameraUniqueId)
    writer.name("timeMicros")
    timeMicrosAdapter.toJson(writer, value.timeMicros)
    writer.name("deviceId")
    deviceIdAdapter.toJson(writer, value.deviceId)
    writer.name("tenantId")
    deviceIdAdapter.toJson(writer, value.tenantId)
    writer.endObject()
  }
}
