package com.bramenia.android.carp.utils

import com.bramenia.android.carp.data.DataType
import com.google.protobuf.CodedInputStream
import com.google.protobuf.InvalidProtocolBufferException

/** Splits Carp's batch bytes into their fields, each with its whole bytes (tag and length too). */
object CarpBytesReader {
    @Throws(InvalidProtocolBufferException::class)
    fun read(data: ByteArray): List<Pair<DataType, ByteArray>> {
        val input = CodedInputStream.newInstance(data)
        val fields = ArrayList<Pair<DataType, ByteArray>>()
        while (true) {
            val start = input.totalBytesRead
            val tag = input.readTag()
            if (tag == 0) return fields
            input.skipField(tag)
            fields += DataType.of(tag ushr 3) to data.copyOfRange(start, input.totalBytesRead)
        }
    }
}
