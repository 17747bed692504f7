package com.bramenia.android.common.log.model

/** What one field of the log batch bytes holds: a header (who logs) or an entry (one log). */
enum class DataType {
    ENTRY,
    HEADER,
    UNKNOWN
}
