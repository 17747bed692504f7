/*
 * Saves a bitmap as a JPEG at quality 90 in the resource directory's capture folder, then
 * registers the file's path with the file interceptor and returns the id, which may be null.
 */
package com.vallenix.android.zebraenglish.webapp

import android.graphics.Bitmap
import com.vallenix.android.zebraenglish.storage.ResourceFileHelper
import com.zebra.service.webapp.WebAppServiceApi
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

/**
 * The file and stream are stored in the refs so the caller can reach and close them, since this
 * function never closes the stream.
 */
private fun WebAppApi.captureFileId(
    saveFile: Ref.ObjectRef<File?>,
    fos: Ref.ObjectRef<FileOutputStream?>,
    bitmap: Bitmap
): String? {
    val file = File(ResourceFileHelper.getResourceDir(), "capture").also { it.mkdirs() }
    saveFile.element = File(file, "SCREEN_CAPTURE_${System.currentTimeMillis()}.jpeg")
    log("captureWithQRCode local capture file: ${saveFile.element?.absolutePath}")
    fos.element = saveFile.element?.let { FileOutputStream(it) }
    fos.element?.let {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
    return WebAppServiceApi.webAppFileInterceptor.registerFile(saveFile.element?.absolutePath)
}
