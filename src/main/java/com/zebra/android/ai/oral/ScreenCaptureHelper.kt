package com.zebra.android.ai.oral

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.Window
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppContextHolder

/** Screenshots of the class room's window for its web app: a region copied from the window, saved as a JPEG. */
object ScreenCaptureHelper {

    /** The pixels of [rect] in [window]; null for an empty region or when the copy fails. */
    suspend fun capture(window: Window, rect: Rect): Bitmap? {
        if (rect.width() <= 0 || rect.height() <= 0) return null
        val bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
        val result = suspendCancellableCoroutine { continuation ->
            PixelCopy.request(window, rect, bitmap, { continuation.resume(it) }, Handler(Looper.getMainLooper()))
        }
        if (result != PixelCopy.SUCCESS) {
            bitmap.recycle()
            return null
        }
        return bitmap
    }

    /** Saves [bitmap] as a JPEG of [quality] in the app's cache; null when it can't be written. */
    fun saveBitmap(bitmap: Bitmap, quality: Int): File? = runCatching {
        val dir = File(AppContextHolder.getAppContext().cacheDir, "ai_oral_screenshot").apply { mkdirs() }
        File(dir, "${System.currentTimeMillis()}.jpg").also { file ->
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        }
    }.getOrNull()
}
