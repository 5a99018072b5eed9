/*
 * Turns a JSON object into a ClientLoginAccountLockedResponse and back, with userName, locked and
 * lockoutEndTime all required. The options table maps each key to an index that picks the typed
 * adapter for its value. Values wait in nullable locals until the object closes, so the
 * constructor runs only after every field has been read.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClientLoginAccountLockedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClientLoginAccountLockedResponse>() {
    /**
     * Position fixes the index selectName returns: userName is 0, locked is 1, lockoutEndTime is
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userName", "locked",
        "lockoutEndTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userName"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "locked"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "lockoutEndTime"
    )

    override fun fromJson(reader: JsonReader): ClientLoginAccountLockedResponse {
        var userName: String? = null
        var locked: Boolean? = null
        var lockoutEndTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 with its name still unread, so both skips are needed; for
            // {"id": 7, "locked": true}, id is skipped and then locked is set.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null from the adapter stops parsing here with an unexpected-null error,
                    // which is distinct from the missing-property error thrown after the loop.
                    userName = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userName", "userName", reader)
                }
                1 -> {
                    locked = this.booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("locked", "locked", reader)
                }
                2 -> {
                    lockoutEndTime = this.longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("lockoutEndTime", "lockoutEndTime", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null; for {"userName": "a", "locked": false},
        // the elvis reports lockoutEndTime as missing.
        return ClientLoginAccountLockedResponse(
            userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
            locked = locked ?: throw Util.missingProperty("locked", "locked", reader),
            lockoutEndTime = lockoutEndTime ?: throw Util.missingProperty("lockoutEndTime", "lockoutEndTime", reader)
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ClientLoginAccountLockedResponse)"
    }

    override fun toJson(writer: JsonWriter, value_: ClientLoginAccountLockedResponse?) {
        // Null can't be written here; wrap the adapter with nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("locked")
        booleanAdapter.toJson(writer, value_.locked)
        writer.name("lockoutEndTime")
        longAdapter.toJson(writer, value_.lockoutEndTime)
        writer.endObject()
    }
}
