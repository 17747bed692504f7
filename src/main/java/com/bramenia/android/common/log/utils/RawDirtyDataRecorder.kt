package com.bramenia.android.common.log.utils

import com.bramenia.android.carp.utils.CarpBytesReader
import com.bramenia.android.common.log.model.DataType

/** Splits the log batch bytes (Carp's batch format) into their header and entry fields. */
object RawDirtyDataRecorder {
    fun parse(bytes: ByteArray): List<Pair<DataType, ByteArray>> =
        CarpBytesReader.read(bytes).map { (type, field) -> DataType.valueOf(type.name) to field }
}
