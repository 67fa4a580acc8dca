/*
 * Reads and writes WaitingRoomError as a JSON object with Moshi and passes the nested payload to
 * the adapter Moshi supplies for WaitingRoomError.Payload. Reading walks the object's keys, fills
 * the payload and throws JsonDataException if the payload stayed null. Writing hands the name and
 * key strings to StringHelpers.writeFieldPair, then writes the payload and closes the object.
 */
package com.garsavex.sdk.internal

import com.misano.epsy.ui.learning.ui.StringHelpers

class WaitingRoomErrorAdapter(moshi: Moshi) : NamedJsonAdapter<WaitingRoomError>("KotshiJsonAdapter(WaitingRoomError)") {

    private val payloadAdapter: JsonAdapter<WaitingRoomError.Payload> = moshi.adapter<WaitingRoomError.Payload>(WaitingRoomError.Payload::class.java)

    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    override fun fromJson(reader: JsonReader): WaitingRoomError? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        var error_payload: WaitingRoomError.Payload? = null
        var missingProperty: StringBuilder? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error_payload = payloadAdapter.fromJson(reader)
                1 -> reader.q()
                else -> {
                    // selectName leaves an unmatched key unread, so the name has to be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A payload key that holds JSON null also leaves this null, so it is reported the same way
        // as a missing key.
        if (error_payload == null) {
            missingProperty = missingProperty.appendNullableError("payload")
        }


        if (missingProperty != null) {
            // The message names each missing property and adds the reader's path, which points at
            // where the bad object ended.
            throw JsonDataException("$missingProperty (at path ${reader.getPath()})")
        }

        return WaitingRoomError(error_payload!!)
    }

    override fun toJson(writer: JsonWriter, value: WaitingRoomError?) {
        writeWaitingRoomError(writer, value)
    }

    fun writeWaitingRoomError(writer: JsonWriter, value: WaitingRoomError?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        StringHelpers.writeFieldPair(writer, "name", "waiting_room_error", "payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
