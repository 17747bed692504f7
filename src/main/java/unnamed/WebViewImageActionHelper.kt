/*
 * openCamera and onActivityResult work as a pair through photoFile. openCamera creates
 * cache/camera/IMG_<millis>.jpg, remembers it and starts the capture intent with request code
 * 4001. The host forwards its results to onActivityResult, which takes and clears photoFile and
 * reports to cameraListener. Only one photo is tracked at a time, so a second openCamera before
 * the result replaces the file.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import java.io.File

/**
 * Takes photos for a web page: starts the camera with a file in the app's cache as its output and
 * tells the camera listener the photo's path when the camera returns.
 */
open class WebViewImageActionHelper(
    private val contextOf: () -> Context?,
    private val startForResult: (Intent, Int) -> Unit,
) : ActivityResultListener {

    var cameraListener: PhotoResult.Listener? = null
    private var photoFile: File? = null

    fun openCamera() {
        val context = contextOf()
        if (context == null) {
            cameraListener?.onFail("no host to start the camera from")
            return
        }
        val dir = File(context.cacheDir, "camera").apply { mkdirs() }
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        photoFile = file
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, AppFileUtils.getFileUri(file))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startForResult(intent, REQUEST_CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes pass untouched, so this helper can share a result stream
        // with other listeners.
        if (requestCode != REQUEST_CAMERA) return
        val file = photoFile
        // photoFile is cleared before reporting, so a repeated result for this code finds no file
        // and reports a failure instead of the old path.
        photoFile = null
        // A missing or empty file has length 0, so an OK result that wrote nothing is reported as
        // "no photo taken".
        if (resultCode == Activity.RESULT_OK && file != null && file.length() > 0) {
            cameraListener?.onSuccess(file.absolutePath)
        } else {
            cameraListener?.onFail(if (resultCode == Activity.RESULT_OK) "no photo taken" else "camera cancelled")
        }
    }

    companion object {
        const val REQUEST_CAMERA = 4001
    }
}
