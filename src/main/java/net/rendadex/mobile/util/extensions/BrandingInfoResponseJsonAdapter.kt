/*
 * Converts BrandingInfoResponse to and from JSON by hand, sharing one String adapter among the six
 * string fields and using a separate adapter for version. Reading records which keys appeared in a
 * bitmask. When all seven keys appear, it calls the primary constructor directly. Otherwise it
 * calls, by reflection, the constructor that takes the mask and applies Kotlin defaults for every
 * absent field. That constructor is looked up once and cached. Writing always emits all seven keys
 * under their JSON names.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class BrandingInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BrandingInfoResponse>() {

    /**
     * The order of these names fixes both the index in fromJson's when and the bit each field
     * clears in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tenantId",
 "version", "webServicesName", "androidSplashBackgroundColor",
            "androidLoginBackgroundColor", "androidLoginButtonColor", "androidLoginButtonTextColor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "tenantId")
 private val versionAdapter: JsonAdapter<BrandingVersion> = moshi.adapter(
 BrandingVersion::class.java, emptySet(), "version")

    /**
     * Volatile so a constructor cached by one thread is visible to others; two first calls at once
     * may each look it up, and the later write wins.
     */
    @Volatile
    private var constructorRef: Constructor<BrandingInfoResponse>? =
            null

    override fun fromJson(reader: JsonReader): BrandingInfoResponse {
        var tenantId: String? = null
        var version: BrandingVersion? = null
        var webServicesName: String? = null
        var splashBackgroundColor: String? = null
        var loginBackgroundColor: String? = null
        var loginButtonColor: String? = null
        var loginButtonTextColor: String? = null
        // -1 has every bit set; a set bit in the low seven means that field's JSON key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tenantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "tenantId", "tenantId", reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    // Unlike the string fields, an explicit null here is accepted and still clears
                    // bit 0x02, so null is passed rather than the default.
                    version = versionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    webServicesName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webServicesName", "webServicesName", reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    splashBackgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("splashBackgroundColor", "androidSplashBackgroundColor",
                            reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    loginBackgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginBackgroundColor", "androidLoginBackgroundColor",
                            reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    loginButtonColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginButtonColor", "androidLoginButtonColor", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    loginButtonTextColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginButtonTextColor", "androidLoginButtonTextColor", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven properties present: use the primary constructor, otherwise fill defaults
        if (mask0 == 0xffffff80.toInt()) {
            return BrandingInfoResponse(
                tenantId = tenantId as String,
 version = version,
 webServicesName = webServicesName as String,
 splashBackgroundColor = splashBackgroundColor as String,
 loginBackgroundColor = loginBackgroundColor as String,
 loginButtonColor = loginButtonColor as String,
 loginButtonTextColor = loginButtonTextColor as String
            )
        } else {
            var localConstructor: Constructor<BrandingInfoResponse>? = constructorRef
            if (localConstructor == null) {
                localConstructor = BrandingInfoResponse::class.java.getDeclaredConstructor(String::class.java, BrandingVersion::class.java,
                        String::class.java, String::class.java,
                        String::class.java, String::class.java,
                        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // For JSON holding only tenantId and version, mask0 is 0xfffffffc, so bits 0x04
            // through 0x40 stay set and those five strings default to "".
            return localConstructor.newInstance(tenantId,
 version,
 webServicesName,
 splashBackgroundColor,
 loginBackgroundColor,
 loginButtonColor,
 loginButtonTextColor,
 mask0,
 null)
        }
    }
 
    override fun toString(): String {
        // The capacity 42 is exactly the length of "GeneratedJsonAdapter(BrandingInfoResponse)".
        val result = StringBuilder(42)
        return result.append("GeneratedJsonAdapter(").append("BrandingInfoResponse").append(')').toString()
    }

    override fun toJson(writer: JsonWriter, value_: BrandingInfoResponse?) {
        // A null value is rejected here, so callers that may write null have to wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tenantId")
        stringAdapter.toJson(writer, value_.tenantId)
        writer.name("version")
        versionAdapter.toJson(writer, value_.version)
        writer.name("webServicesName")
        stringAdapter.toJson(writer, value_.webServicesName)
        writer.name("androidSplashBackgroundColor")
        stringAdapter.toJson(writer, value_.splashBackgroundColor)
        writer.name("androidLoginBackgroundColor")
        stringAdapter.toJson(writer, value_.loginBackgroundColor)
        writer.name("androidLoginButtonColor")
        stringAdapter.toJson(writer, value_.loginButtonColor)
        writer.name("androidLoginButtonTextColor")
        stringAdapter.toJson(writer, value_.loginButtonTextColor)
        writer.endObject()
    }
}
