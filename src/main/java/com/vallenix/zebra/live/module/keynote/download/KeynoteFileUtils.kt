/*
 * Helpers for keynote downloads: a marker-file check for prefetched resources, and the Base64 form
 * of a file's MD5 digest, which is the format of the Content-MD5 response header.
 */
package com.vallenix.zebra.live.module.keynote.download

import android.util.Base64
import unnamed.FileMd5Utils
import java.io.File

object KeynoteFileUtils {

    private const val DOT_PRE_SUFFIX = ".pre"
    /**
     * 判断资源是否已提前下载过
     */
    @JvmStatic
    fun isResourcePreDownloaded(resourceLocation: String): Boolean {
        // A resource counts as prefetched when a file at its path plus ".pre" exists.
        return File(resourceLocation + DOT_PRE_SUFFIX).exists()
    }
    private fun hexStringToByteArray(hexString: String): ByteArray {
        // Each two-character pair is parsed as hex, so "ab12" becomes the bytes 0xAB and 0x12.
        return hexString.chunked(2)
            .map { it.toInt(16).toByte() }
            .toTypedArray()
            .toByteArray()
    }

    fun calculateFileContentMD5(file: File): String? {
        // Throws NullPointerException if the MD5 helper returns null.
        return Base64.encodeToString(
            hexStringToByteArray(FileMd5Utils.calculateMd5(file)!!), Base64.NO_WRAP
        )
    }
}
