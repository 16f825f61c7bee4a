/*
 * Moshi adapter for ObosLeadError that reads and writes an object with the fields errorCode and
 * message. fromJson walks the object's names, decodes known ones through per-field adapters taken
 * from the Moshi instance at construction, and skips unknown names with their values. Both fields
 * are required and non-null; toJson writes them in that fixed order.
 */
package no.talvevex.obosapp.enums

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ObosLeadErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ObosLeadError>() {
    /**
     * Index order matters: selectName returns 0 for errorCode and 1 for message, matching the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "message")

    private val obosLeadErrorCodeAdapter: JsonAdapter<ObosLeadErrorCode> = moshi.adapter(ObosLeadErrorCode::class.java, emptySet(), "errorCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(ObosLeadError)"

    override fun fromJson(reader: JsonReader): ObosLeadError {
        var errorCode_: ObosLeadErrorCode? = null
        var message_: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // -1 marks an unrecognized name; skipping both name and value keeps the reader aligned
            // on the next pair.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    errorCode_ = obosLeadErrorCodeAdapter.fromJson(reader)
                    if (errorCode_ ==
                        null) {
                        // An explicit JSON null fails here at once, while a missing key fails only
                        // after the loop.
                        throw Util.unexpectedNull("errorCode", "errorCode", reader)
                    }
                }
                1 -> {
                    message_ = stringAdapter.fromJson(reader)
                    if (message_ ==
                        null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites the earlier value; a key absent from the object leaves its
        // variable null, so missingProperty throws.
        return ObosLeadError(
            errorCode = errorCode_ ?: throw Util.missingProperty("errorCode", "errorCode", reader),
            message = message_ ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ObosLeadError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        obosLeadErrorCodeAdapter.toJson(writer, value_.errorCode)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
