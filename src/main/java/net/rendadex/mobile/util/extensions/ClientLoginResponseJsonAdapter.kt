/*
 * Reads and writes ClientLoginResponse JSON, where canLogin is required and message is optional. A
 * missing or null message simply stays null, while a missing canLogin stops parsing with an error.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClientLoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClientLoginResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("canLogin", "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "canLogin"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    override fun fromJson(reader: JsonReader): ClientLoginResponse {
        var canLogin: Boolean? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is canLogin and 1 is message, following the options order; unknown keys
            // return -1 and have both name and value skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    canLogin = this.booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("canLogin", "canLogin", reader)
                }
                1 -> {
                    // Unlike canLogin, this value has no null check because message is nullable,
                    // so {"canLogin": true, "message": null} builds ClientLoginResponse(true,
                    // null).
                    message = this.stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return ClientLoginResponse(
            canLogin = canLogin ?: throw Util.missingProperty("canLogin", "canLogin", reader),
            message = message
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ClientLoginResponse)"
    }

    /**
     * The name "message" is always written, followed by whatever stringAdapter emits for its
     * value, null included.
     */
    override fun toJson(writer: JsonWriter, value_: ClientLoginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canLogin")
        booleanAdapter.toJson(writer, value_.canLogin)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
