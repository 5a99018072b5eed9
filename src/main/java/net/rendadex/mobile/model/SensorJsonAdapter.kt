/*
 * Reads and writes Sensor as a JSON object with six keys. A non-null string adapter handles the
 * required id and name, and nullable adapters handle the four optional values. Reading loops over
 * the keys, keeps the last value for each and skips unknown ones, then builds the Sensor after the
 * object closes. Writing emits all six keys in a fixed order, passing null values on to the
 * nullable adapters.
 */
package net.rendadex.mobile.model

import p.g.a.JsonAdapter
import p.g.a.JsonReader
import p.g.a.JsonWriter
import p.g.a.Moshi
import p.g.a.i0.Util

class SensorJsonAdapter(moshi: Moshi): JsonAdapter<Sensor>()
{
    /**
     * The position of each name here is the index matched in fromJson's when branches.
     */
    private val options = JsonReader.Options.of("id", "name", "cameraId", "parentId", "address",
            "imageOffset")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cameraId")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "address")

    override fun fromJson(reader: JsonReader): Sensor
    {
        var id: String? = null
        var name: String? = null
        var cameraId: String? = null
        var parentId: String? = null
        var address: Int? = null
        var imageOffset: Int? = null

        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(options))
            {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for id or name throws unexpectedNull. A missing key throws
                // missingProperty only after the object is closed.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // Optional keys accept JSON null, and a missing key also leaves the value null, so
                // the two cases look the same after reading.
                2 -> cameraId = nullableStringAdapter.fromJson(reader)
                3 -> parentId = nullableStringAdapter.fromJson(reader)
                4 -> address = nullableIntAdapter.fromJson(reader)
                5 -> imageOffset = nullableIntAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return Sensor(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                cameraId, parentId, address, imageOffset
        )
    }

    /**
     * A null Sensor throws here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Sensor?)
    {
        if(value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("cameraId")
        nullableStringAdapter.toJson(writer, value.cameraId)
        writer.name("parentId")
        nullableStringAdapter.toJson(writer, value.parentId)
        writer.name("address")
        nullableIntAdapter.toJson(writer, value.address)
        writer.name("imageOffset")
        nullableIntAdapter.toJson(writer, value.imageOffset)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Sensor)"
    }

}
