/*
 * Captures a window region to a bitmap, saves it, and turns the saved file's path into a web app
 * file id passed to onResult. If any step fails, the error goes to screenshotNotifyError and the
 * function stops.
 */
package com.zebra.android.ai.oral.webapp

import android.graphics.Rect
import android.view.Window
import com.zebra.android.ai.oral.ScreenCaptureHelper
import com.zebra.service.webapp.WebAppServiceApi

suspend fun AiOralWebAppFragment.captureScreenshot(window: Window, captureRect: Rect, onResult: (String) -> Unit) {
    // 异步截图
    val bitmap = ScreenCaptureHelper.capture(window, captureRect)
    if (bitmap == null) {
        AiOralWebAppFragment.screenshotNotifyError(this, onResult, IllegalStateException("capture failed"))
        return
    }

    // 保存图片
    val outputFile = ScreenCaptureHelper.saveBitmap(bitmap, 90)
    if (outputFile == null) {
        AiOralWebAppFragment.screenshotNotifyError(this, onResult,
            IllegalStateException("save bitmap failed"))
        // The bitmap is recycled here and after a successful save, because only the written file
        // is needed from this point on.
        bitmap.recycle()
        return
    }

    // 回收资源
    bitmap.recycle()
    val fileId = WebAppServiceApi.webAppFileInterceptor.getFileId(outputFile.absolutePath)

    commonLogger.info("fileId: $fileId")

    // A null id from the file interceptor is reported as an error, so onResult only ever receives
    // a real id.
    if (fileId == null) {
        AiOralWebAppFragment.screenshotNotifyError(this, onResult, IllegalStateException("no file id"))
        return
    }
    onResult(fileId)
}
