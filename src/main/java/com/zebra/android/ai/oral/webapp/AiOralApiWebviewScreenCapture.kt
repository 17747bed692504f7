/*
 * Captures a rectangle of the window into a bitmap, saves it to a file, recycles the bitmap and
 * registers the file's path with the web app file interceptor. The returned file id goes back
 * through onResult.
 */
package com.zebra.android.ai.oral.webapp

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.Window
import com.zebra.android.ai.oral.ScreenCaptureHelper
import com.zebra.service.webapp.WebAppServiceApi

suspend fun AiOralWebAppFragment.AiOralApi.webviewScreenCapture(
    window: Window,
    captureRect: Rect,
    onResult: (String) -> Unit,
) {
    // A capture or save failure goes to notifyError with onResult and ends the call before any
    // file is registered.
    val bitmap: Bitmap = ScreenCaptureHelper.capture(window, captureRect) ?: run {
        notifyError(onResult, IllegalStateException("capture failed"))
        return
    }

    val file = ScreenCaptureHelper.saveBitmap(bitmap, 90) ?: run {
        notifyError(onResult, IllegalStateException("save bitmap failed"))
        return
    }

    // 【重要】释放 Bitmap 内存
    bitmap.recycle()

    // 注册到文件拦截器
    val fileId = WebAppServiceApi.webAppFileInterceptor.registerFile(file.absolutePath)

    logger.info("webviewScreenCapture fileId: $fileId")
    onResult.invoke(fileId)
}
