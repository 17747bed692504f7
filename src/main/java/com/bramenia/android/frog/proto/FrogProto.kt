/*
 * Encodes and decodes Frog entries with protobuf's low-level streams instead of generated classes.
 * Entry.toByteArray writes timestamp, seqId and url as fields 1 to 3, then each map pair as an
 * embedded message in field 4; parseFrom reads the same tags back. PostData wraps entries that are
 * already encoded as repeated bytes field 1, so stored blobs are sent without being encoded again.
 */
package com.bramenia.android.frog.proto

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.WireFormat
import java.io.ByteArrayOutputStream

/**
 * Frog's wire format, protobuf-encoded. An Entry is one event: time, sequence id, url and its
 * string fields (device, app and the event's own params). PostData is the body of one upload: the
 * entries, each as field 1.
 */
object FrogProto {
    enum class PlatformType(val number: Int) { UNKNOWN(0), ANDROID(1) }

    enum class Net(val number: Int) {
        NET_UNKNOWN(0), NET_OFFLINE(1), NET_WIFI(2), NET_2G(3), NET_3G(4), NET_4G(5), NET_5G(6), NET_ETHERNET(7)
    }

    class Entry(val timestamp: Long, val seqId: Long, val url: String, val fields: Map<String, String>) {
        fun toByteArray(): ByteArray {
            val bytes = ByteArrayOutputStream()
            val out = CodedOutputStream.newInstance(bytes)
            out.writeInt64(1, timestamp)
            out.writeInt64(2, seqId)
            out.writeString(3, url)
            for ((key, value) in fields) {
                // Each pair is a length-delimited message with the key as field 1 and the value as
                // field 2, like a protobuf map entry.
                out.writeTag(4, WireFormat.WIRETYPE_LENGTH_DELIMITED)
                // The length prefix must equal the bytes written next; e.g. key "a" and value "b"
                // take 3 bytes each, so the prefix is 6.
                out.writeUInt32NoTag(CodedOutputStream.computeStringSize(1, key) + CodedOutputStream.computeStringSize(2, value))
                out.writeString(1, key)
                out.writeString(2, value)
            }
            out.flush()
            return bytes.toByteArray()
        }

        companion object {
            fun parseFrom(bytes: ByteArray): Entry {
                val input = CodedInputStream.newInstance(bytes)
                var timestamp = 0L
                var seqId = 0L
                var url = ""
                val fields = LinkedHashMap<String, String>()
                while (true) {
                    // A tag is the field number shifted left by three plus the wire type: 8 is
                    // field 1 varint, 26 is field 3 length-delimited, and 34 is field 4.
                    when (val tag = input.readTag()) {
                        // readTag returns 0 at the end of input, so an empty array gives an Entry
                        // with zero times and an empty url.
                        0 -> return Entry(timestamp, seqId, url, fields)
                        8 -> timestamp = input.readInt64()
                        16 -> seqId = input.readInt64()
                        26 -> url = input.readString()
                        34 -> {
                            // Limits reading to this pair's bytes, so isAtEnd stops at the pair's
                            // end.
                            val limit = input.pushLimit(input.readRawVarint32())
                            var key = ""
                            var value = ""
                            while (!input.isAtEnd) {
                                when (val fieldTag = input.readTag()) {
                                    10 -> key = input.readString()
                                    18 -> value = input.readString()
                                    else -> input.skipField(fieldTag)
                                }
                            }
                            input.popLimit(limit)
                            // A missing key or value becomes an empty string; a repeated key keeps
                            // its last value.
                            fields[key] = value
                        }
                        else -> input.skipField(tag)
                    }
                }
            }
        }
    }

    object PostData {
        fun toByteArray(entries: List<ByteArray>): ByteArray {
            val bytes = ByteArrayOutputStream()
            val out = CodedOutputStream.newInstance(bytes)
            // Each blob is written length-prefixed under tag 10, which parseFrom reads back.
            entries.forEach { out.writeByteArray(1, it) }
            out.flush()
            return bytes.toByteArray()
        }

        fun parseFrom(bytes: ByteArray): List<Entry> {
            val input = CodedInputStream.newInstance(bytes)
            val entries = ArrayList<Entry>()
            while (true) {
                when (val tag = input.readTag()) {
                    0 -> return entries
                    10 -> entries += Entry.parseFrom(input.readByteArray())
                    else -> input.skipField(tag)
                }
            }
        }
    }
}
