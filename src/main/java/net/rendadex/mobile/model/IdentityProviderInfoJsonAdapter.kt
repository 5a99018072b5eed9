/*
 * Converts IdentityProviderInfo to and from JSON objects with the keys id, type, displayName and
 * clientEmbedLoginUrl. Reading collects the fields into nullable locals and uses a bit mask to
 * track whether the defaulted type was present. It then builds the object directly, or through the
 * reflective defaults constructor, which is cached after the first lookup. Writing always emits
 * all four keys.
 */
package net.rendadex.mobile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IdentityProviderInfoJsonAdapter(moshi: Moshi) : JsonAdapter<IdentityProviderInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "displayName", "clientEmbedLoginUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val typeAdapter: JsonAdapter<IdentityProviderType> = moshi.adapter(IdentityProviderType::class.java,
      emptySet(), "type")

  @Volatile
  private var constructorCache: Constructor<IdentityProviderInfo>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("IdentityProviderInfo").append(')') }

  override fun fromJson(reader: JsonReader): IdentityProviderInfo {
    reader.beginObject()

    var id: String? = null
    var type: IdentityProviderType? = null
    var displayName: String? = null
    var clientEmbedLoginUrl: String? = null
    // All bits start set. Bit 1 stands for the type parameter and is cleared only once a type
    // value is read, so 0xfffffffd means type was supplied.
    var mask0 = -1
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit JSON null for any field throws,
      // so a null type does not fall back to the default.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "displayName", reader)
        3 -> clientEmbedLoginUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientEmbedLoginUrl", "clientEmbedLoginUrl",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: input without "type" leaves mask0 at -1, so the else branch runs. The constructor
    // then receives bit 1 set and substitutes GENERIC_SAML for the null type.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      IdentityProviderInfo(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type as IdentityProviderType,
          displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
          clientEmbedLoginUrl = clientEmbedLoginUrl ?: throw Util.missingProperty("clientEmbedLoginUrl",
              "clientEmbedLoginUrl", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<IdentityProviderInfo> =
          this.constructorCache ?: IdentityProviderInfo::class.java.getDeclaredConstructor(String::class.java,
              IdentityProviderType::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorCache = it }
      // The last two arguments are the mask and an empty slot for the constructor marker. A
      // missing required field still throws here, after the whole object has been consumed.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          type,
          displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
          clientEmbedLoginUrl ?: throw Util.missingProperty("clientEmbedLoginUrl", "clientEmbedLoginUrl",
              reader),
          mask0,
          null
      )
    }
  }

    override fun toJson(writer: JsonWriter, value_: IdentityProviderInfo?) {
        // Null is rejected rather than written as JSON null. Wrapping the adapter with nullSafe()
        // is what allows null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("clientEmbedLoginUrl")
        stringAdapter.toJson(writer, value_.clientEmbedLoginUrl)
        writer.endObject()
    }
}
