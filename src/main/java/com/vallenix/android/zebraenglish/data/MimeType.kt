package com.vallenix.android.zebraenglish.data

/** The content types a system share intent carries. */
enum class MimeType(val typeName: String) {
    TEXT_PLAIN("text/plain"),
    IMAGE_JPEG("image/jpeg"),
    UNKNOWN("*/*"),
}
