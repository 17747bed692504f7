package com.vallenix.zebra.live.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

/**
 * Screenshots of a room.
 */
object ScreenshotHelper {

    interface ScreenshotCallback {
        /**
         * @param path the saved picture, or null when the capture failed
         */
        fun afterCaptureScreen(path: String?)
    }

    /**
     * A room whose member videos are in the screenshot.
     */
    interface VideoViewContainer

    /**
     * A room whose mic member's video is in the screenshot.
     */
    interface VideoMicContainer

    /**
     * Lets the gallery list a saved picture.
     */
    @JvmStatic
    fun notifyGalleryUpdate(context: Context, path: String) {
        @Suppress("DEPRECATION")
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path))))
    }
}
