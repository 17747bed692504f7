package com.vallenix.android.network.util

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** Media types of request bodies. */
object MediaTypeUtils {
    /** A file's bytes, sent as they are. */
    @JvmField
    val FILE_MEDIA_TYPE: MediaType = "application/octet-stream".toMediaType()
}
