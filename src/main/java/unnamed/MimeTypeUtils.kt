/*
 * Maps a file extension to a MIME type by trying a fixed web table, then Android's MimeTypeMap,
 * then a binary default.
 */
package unnamed

import android.webkit.MimeTypeMap

/** The MIME type of a file extension, for responses served from local files. */
object MimeTypeUtils {
    /**
     * Checked before MimeTypeMap, so these types stay fixed whatever the platform's table holds.
     */
    private val webTypes = mapOf(
        "js" to "text/javascript", "mjs" to "text/javascript", "css" to "text/css",
        "html" to "text/html", "htm" to "text/html", "json" to "application/json",
        "png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "gif" to "image/gif",
        "webp" to "image/webp", "svg" to "image/svg+xml", "ico" to "image/x-icon",
        "mp3" to "audio/mpeg", "mp4" to "video/mp4", "webm" to "video/webm", "wasm" to "application/wasm",
        "woff" to "font/woff", "woff2" to "font/woff2", "ttf" to "font/ttf",
    )

    @JvmStatic
    fun getMimeType(extension: String?): String {
        // Lowercased so "PNG" matches "png"; a null extension gives application/octet-stream.
        val ext = extension?.lowercase() ?: return "application/octet-stream"
        // For example "pdf" is not in webTypes, so MimeTypeMap answers; an extension neither knows
        // falls to the default.
        return webTypes[ext] ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "application/octet-stream"
    }
}
