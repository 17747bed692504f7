package com.bramenia.android.carp.proto

import com.bramenia.android.carp.data.DataType
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.WireFormat
import java.io.ByteArrayOutputStream
import unnamed.CarpEvent
import unnamed.LogState

/**
 * Carp's wire format, protobuf-encoded. A batch is a run of fields: a Header (field 2) with the
 * user, device and app that report, then the Entries (field 1, one event each) reported under it.
 * An Entry holds time (1), url (3) and its string fields (4, key 1 and value 2); a Header only
 * string fields. Each item is kept as its whole field bytes, so that items joined end to end make
 * a batch.
 */
object CarpProto {
    class Entry(val timestamp: Long, val url: String, val fields: Map<String, String>) {
        fun toFieldBytes(): ByteArray = field(DataType.ENTRY) {
            writeInt64(1, timestamp)
            writeString(3, url)
            writeFields(fields)
        }

        companion object {
            fun of(event: CarpEvent): Entry = Entry(
                event.timestamp,
                event.url,
                event.params + mapOf(
                    "type" to event.type.toString(),
                    "category" to event.category.toString(),
                    "appVersion" to event.appVersion,
                    "productId" to event.productId.toString()
                )
            )
        }
    }

    class Header(val fields: Map<String, String>) {
        fun toFieldBytes(): ByteArray = field(DataType.HEADER) { writeFields(fields) }

        companion object {
            fun of(state: LogState): Header = Header(
                state.extensions + mapOf(
                    "userId" to state.userId.toString(),
                    "deviceId" to state.deviceId,
                    "productId" to state.productId.toString(),
                    "osVersion" to state.release,
                    "appVersion" to state.version,
                    "model" to state.model,
                    "manufacturer" to state.manufacturer,
                    "buildId" to state.buildId
                )
            )
        }
    }

    private fun CodedOutputStream.writeFields(fields: Map<String, String>) {
        for ((key, value) in fields) {
            writeTag(4, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            writeUInt32NoTag(CodedOutputStream.computeStringSize(1, key) + CodedOutputStream.computeStringSize(2, value))
            writeString(1, key)
            writeString(2, value)
        }
    }

    private fun field(type: DataType, body: CodedOutputStream.() -> Unit): ByteArray {
        val message = ByteArrayOutputStream()
        CodedOutputStream.newInstance(message).apply(body).flush()
        val bytes = ByteArrayOutputStream()
        CodedOutputStream.newInstance(bytes).apply { writeByteArray(type.fieldNumber, message.toByteArray()) }.flush()
        return bytes.toByteArray()
    }
}
