package com.vallenix.android.zebraenglish.web.utils

import android.content.Intent
import android.provider.MediaStore
import com.vallenix.android.zebraenglish.dialog.SelectPhotoSourceDialog
import java.io.File
import unnamed.FileChooserHandler
import unnamed.AppFileUtils

/**
 * The photo-source sheet's answer for a page's file chooser: the camera takes a photo into the app's
 * cache (asked for through the camera permission), the gallery opens the chooser's gallery, a cancel
 * answers the page with no file.
 */
class SelectPhotoSourceListener(
    private val chooser: FileChooserHandler,
    private val types: Array<String>?,
) : SelectPhotoSourceDialog.PhotoSourceListener {

    override fun onCapture() {
        val context = chooser.context ?: return chooser.deliverResult(null)
        val dir = File(context.cacheDir, "camera").apply { mkdirs() }
        val uri = AppFileUtils.getFileUri(File(dir, "IMG_${System.currentTimeMillis()}.jpg"))
        chooser.cameraImageUri = uri
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        X5CameraPermissionRequest(chooser, intent).invoke()
    }

    override fun onGallery() {
        chooser.launchGalleryIntent(types)
    }

    override fun onCancel() {
        chooser.deliverResult(null)
    }
}
