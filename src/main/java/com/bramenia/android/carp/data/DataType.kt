package com.bramenia.android.carp.data

/** What one field of Carp's batch bytes holds: a header (who reports) or an entry (one event). */
enum class DataType(val fieldNumber: Int) {
    ENTRY(1),
    HEADER(2),
    UNKNOWN(0);

    companion object {
        fun of(fieldNumber: Int): DataType = entries.firstOrNull { it.fieldNumber == fieldNumber } ?: UNKNOWN
    }
}
