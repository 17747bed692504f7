/*
 * Resolves app storage folders lazily, creating each on first use, and saves bitmaps and videos
 * into the device's shared photo and video collections. Below Android Q, saves go through
 * saveToPublicDirectory, which writes a file under external storage and then broadcasts a media
 * scan. From Q on, a MediaStore record is inserted and its stream is filled, and the record is
 * deleted if any step throws. Both paths use ensureDirectory to create folders and closeQuietly to
 * release streams, and write failures are logged and returned as false.
 */
package com.vallenix.android.zebraenglish.storage

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.AppInfo
import unnamed.AppFileUtils
import unnamed.Logger

object StorageUtil {
    /**
     * Read-only media counts as present here, unlike isExternalStorageAvailable, so this can be
     * non-null even when saves fall back elsewhere; it is null only when storage is absent or
     * unmounted.
     */
    val externalStorageDir = lazy {
        if (Environment.getExternalStorageState() in listOf(
                Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY
            )
        ) {
            Environment.getExternalStorageDirectory()
        } else {
            Logger.tag("StorageUtil")
            Logger.d("external storage is unavailable")
            null
        }
    }

    val externalPackageDir = lazy {
        AppInfo.getStoreDir().apply {
            ensureDirectory(this)

            // Keeps media scanners from indexing this directory
            val nomediaFile = File(this.absolutePath + "/.nomedia")
            // A failure to create the marker file is swallowed, so the directory is still
            // returned.
            runCatching {
                if (!nomediaFile.exists()) {
                    nomediaFile.createNewFile()
                }
            }
        }
    }

    val internalCacheDir = lazy {
        AppContext.getContext().cacheDir.apply {
            ensureDirectory(this)
        }
    }

    val internalFileDir = lazy {
        AppContext.getContext().filesDir.apply {
            ensureDirectory(this)
        }
    }

    /**
     * Falls back to the internal cache when storage is not mounted, when the platform returns no
     * external cache, or when no directory could be made there.
     */
    val externalCacheDir = lazy {
        val context = AppContext.getContext()
        when {
            isExternalStorageAvailable() -> context.externalCacheDir?.run {
                ensureDirectory(this)
                // ensureDirectory only logs its failures, so the result is checked again before
                // use.
                if (!exists() || !isDirectory) {
                    null
                } else {
                    this
                }
            }

            else -> null
        } ?: internalCacheDir.value
    }

    private fun isExternalStorageAvailable(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }


    /**
     * Cases: a missing path is created with its parents; a path held by a plain file has that file
     * deleted and a directory made in its place; an existing directory is left alone. Failures are
     * logged, never thrown, so callers must check the result themselves.
     */
    fun ensureDirectory(dir: File) {
        var errMsg: String? = null
        when {
            dir.exists().not() -> if (dir.mkdirs().not()) {
                errMsg = "mkdirs fail"
            }

            dir.isFile -> {
                AppFileUtils.delete(dir)
                if (dir.mkdirs().not()) {
                    errMsg = "has same name file, mkdirs fail"
                }
            }

            else -> {}
        }
        errMsg?.apply {
            Logger.tag("StorageUtil")
            Logger.d("mkdir fail, url: ".plus(dir.absolutePath).plus(", reason: ").plus(this))
        }
    }

    /**
     * Close still runs when flush fails, and neither IOException reaches the caller.
     */
    private fun OutputStream.closeQuietly() {
        try {
            flush()
        } catch (e: IOException) {
            Logger.tag("StorageUtil")
            Logger.e(e)
        } finally {
            try {
                close()
            } catch (e: IOException) {
                Logger.tag("StorageUtil")
                Logger.e(e)
            }
        }
    }

    /**
     * Uses the same fallback rule as externalCacheDir but falls back to the internal files dir, so
     * callers always get a File.
     */
    fun getExternalSubDir(subDir: String?): File {
        val context = AppContext.getContext()
        val dir = when {
            isExternalStorageAvailable() -> context.getExternalFilesDir(subDir)?.run {
                ensureDirectory(this)
                if (!exists() || !isDirectory) {
                    null
                } else {
                    this
                }
            }

            else -> null
        } ?: internalFileDir.value
        return dir
    }

    /**
     * All work runs on the IO dispatcher, and the Boolean tells whether the image was written.
     */
    suspend fun saveBitmapToMedia(
        context: Context,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        quality: Int,
        subDir: String?,
        fileName: String,
        mimeType: String,
        displayName: String?,
    ): Boolean = withContext(Dispatchers.IO) {
        // A false from compress is turned into an exception so that both save paths handle it in
        // their catch blocks and return false.
        val saveToStream: (outputStream: OutputStream) -> Boolean = {
            if (bitmap.compress(format, quality, it).not()) {
                throw IOException("Failed to save bitmap.")
            }

            true
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveToPublicDirectory(
                context, Environment.DIRECTORY_PICTURES, subDir, fileName, saveToStream
            )
        } else {
            val resolver: ContentResolver = context.contentResolver
            val imageDetails = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, displayName ?: fileName)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                // For example, subDir "abc" gives "Pictures/abc", and a null subDir gives just
                // "Pictures".
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + (subDir?.let { "${File.separator}$it" } ?: "")
                )
            }

            var outputStream: OutputStream? = null
            var imageUri: Uri? = null
            try {
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageDetails)
                val uri: Uri = imageUri ?: throw IOException("Failed to create new MediaStore record.")
                outputStream = resolver.openOutputStream(uri) ?: throw IOException("Failed to get output stream.")
                saveToStream.invoke(outputStream)
            } catch (e: Throwable) {
                // Removes the half-made record so that a failed save leaves no empty entry in the
                // gallery.
                imageUri?.apply { resolver.delete(this, null, null) }
                Logger.tag("StorageUtil")
                Logger.e(e)
                // The try expression yields true from saveToStream or this false, and that value
                // becomes the function's result.
                false
            } finally {
                outputStream?.closeQuietly()
            }
        }
    }

    /**
     * Callback wrapper for callers that cannot call suspend functions; it always saves a PNG into
     * the mediaZebraImgDir subfolder with no separate display name.
     */
    fun saveBitmapToMediaForJava(
        context: Activity,
        bitmap: Bitmap,
        fileName: String,
        callback: (success: Boolean) -> Unit,
    ) {
        val format = Bitmap.CompressFormat.PNG
        val quality = 90
        val subDir = ResourceFileHelper.mediaZebraImgDir
        val mimeType: String = "image/png"

        // Main.immediate runs the callback on the main thread. GlobalScope keeps the job running
        // after the activity is gone.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            val result = saveBitmapToMedia(
                context,
                bitmap,
                format,
                quality,
                subDir,
                fileName,
                mimeType,
                null
            )

            callback(result)
        }
    }

    private suspend fun saveToPublicDirectory(
        context: Context,
        dir: String,
        subDir: String?,
        fileName: String,
        saveToDir: (OutputStream) -> Boolean,
    ): Boolean {
        // For example, DIRECTORY_PICTURES with subDir "abc" targets <external
        // root>/Pictures/abc/fileName, and each level is created if missing.
        var targetDir = File(externalStorageDir.value, dir).apply { ensureDirectory(this) }
        subDir?.also {
            targetDir = File(targetDir, it).apply { ensureDirectory(this) }
        }
        val targetFile = File(targetDir, fileName)
        var outputStream: OutputStream? = null

        // Exceptions from opening the file or from saveToDir become false here, so only the
        // broadcast below can throw past this point.
        val result = try {
            outputStream = FileOutputStream(targetFile)
            saveToDir(outputStream)
        } catch (e: Throwable) {
            Logger.tag("StorageUtil")
            Logger.e(e)
            false
        } finally {
            outputStream?.closeQuietly()
        }

        // The scan broadcast is sent only after a successful write, so gallery apps index finished
        // files only.
        if (result) {
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)
                )
            )
        }
        return result
    }

    suspend fun saveVideoToGallery(context: Context, srcFile: File, fileName: String): Boolean =
        withContext(Dispatchers.IO) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Before Q, videos are copied into DCIM/Camera; a copy exception is caught inside
                // saveToPublicDirectory and returned as false.
                saveToPublicDirectory(context, Environment.DIRECTORY_DCIM, "Camera", fileName) {
                    srcFile.inputStream().use { inputStream ->
                        inputStream.copyTo(it)
                    }
                    true
                }
            } else {
                // Declared outside runCatching so that onFailure can delete a record that was
                // created before the copy failed.
                var videoUri: Uri? = null
                runCatching<Unit> {
                    val resolver: ContentResolver = context.contentResolver
                    val videoDetails = ContentValues().apply {
                        // These Images constants are the shared MediaColumns keys, so they also
                        // apply to the video record.
                        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                        put(MediaStore.Images.Media.MIME_TYPE, "video/mp4")
                    }

                    val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoDetails)
                        ?: throw IOException("Failed to create new MediaStore record.")
                    videoUri = uri
                    val outputStream = resolver.openOutputStream(uri) ?: throw IOException("Failed to get output stream.")
                    // use closes both the source stream and the MediaStore stream, even when
                    // copyTo throws.
                    srcFile.inputStream().use { inputStream ->
                        outputStream?.use {
                            inputStream.copyTo(it)
                        }
                    }
                }.onFailure {
                    // On any failure the inserted record is deleted, and isSuccess turns the
                    // outcome into the Boolean result.
                    videoUri?.apply { context.contentResolver.delete(this, null, null) }
                    Logger.tag("StorageUtil")
                    Logger.error(it, "saveVideoToMediaQ failed:")
                }.isSuccess
            }
        }
}
