/*
 * Unzips a sticker archive on the IO dispatcher of the scope it is given. Entries go into a
 * staging directory named after the zip path plus a suffix, and that directory is then renamed
 * onto the target, so the target appears only once extraction is complete. unzip clears the target
 * and starts the job, and cancel stops the job between entries. Results are posted on the main
 * dispatcher. On failure, free storage decides which reason is reported, and both the target and
 * the staging directory are removed.
 */
package com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker.components.resolve.unzip

import android.os.storage.StorageManager
import com.vallenix.zebra.live.LiveAndroid
import com.vallenix.zebra.live.common.util.FileUtils
import com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker.components.resolve.log.AStickerLogger
import com.vallenix.zebra.live.util.LocalFileUtils
import com.vallenix.zebra.live.util.conanliveassert.ConanLiveAssert
import java.io.File
import java.util.UUID
import java.util.zip.ZipFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.LogUtils
import unnamed.ZipUtils

class CoroutineStickerUnzipTask(
    private val coroutineScope: CoroutineScope,
    id: String,
    unzipResult: IStickerUnzipTask.UnzipResult,
    zipFileLocation: String,
    targetLocation: String
) : IStickerUnzipTask(id, unzipResult, zipFileLocation, targetLocation) {

    /**
     * Holds the running unzip coroutine; cancel and both notifications set it back to null.
     */
    private var job: Job? = null

    companion object {

        /**
         * Names the staging directory; unzip asserts that the target does not end with it, so
         * staging and target cannot collide.
         */
        private const val UNZIPPING_SUFFIX = "_unzipping"

        /**
         * Returns true only when the volume holding the app files directory can allocate more than
         * 1 * 1024 * 1024 = 1048576 bytes; any exception, including a missing StorageManager
         * hitting !!, is logged and counts as not enough space.
         */
        fun hasEnoughSpace(): Boolean {
            return try {
                val storageManager =
                    LiveAndroid.getApplication().getSystemService(StorageManager::class.java)!!
                val internalUUID: UUID =
                    storageManager.getUuidForPath(LiveAndroid.getApplication().getFilesDir())
                storageManager.getAllocatableBytes(internalUUID) > 1 * 1024 * 1024
            } catch (e: Exception) {
                AStickerLogger.log("unzip", "hasEnoughSpace Failed: ${e.stackTraceToString()}")
                false
            }
        }
    }

    override fun cancel() {
        job?.cancel()
        job = null
    }

    /**
     * The old target is removed on the calling thread before the job launches, so a stale target
     * never outlives a new unzip.
     */
    override fun unzip() {
        ConanLiveAssert.assert(
            !targetLocation.endsWith(UNZIPPING_SUFFIX),
            "解压头像贴纸的目标地址 不能以 `$UNZIPPING_SUFFIX` 结尾"
        )
        // 删除目标文件夹中原有的文件
        FileUtils.rmIfExists(targetLocation)
        job = coroutineScope.launch(Dispatchers.IO) {
            innerUnzip()
        }
    }

    private suspend fun innerUnzip() {
        AStickerLogger.log("unzip", "start unzip ${zipFileLocation} to ${targetLocation} !")
        val zipFile = File(zipFileLocation)
        var unZipFilePath: String = zipFileLocation + UNZIPPING_SUFFIX
        // 如果存在 解压进行中的文件, 先删除
        if (FileUtils.exist(unZipFilePath)) {
            FileUtils.rmIfExists(unZipFilePath)
        }
        // The && short-circuits, so unZip runs only when checkWebAppFileExists reports true for
        // the zip path.
        var unzipSuccess: Boolean =
            LocalFileUtils.checkWebAppFileExists(zipFile.path) && unZip(zipFile, unZipFilePath)
        // Checking isActive keeps a cancelled task from moving the staging directory onto the
        // target.
        if (unzipSuccess && currentCoroutineContext().isActive) {
            unzipSuccess = try {
                // Success is reported only when renameTo returns true; a false return or an
                // exception falls into the failure branch.
                val renamed = File(unZipFilePath).renameTo(File(targetLocation))
                if (renamed) notifySuccess()
                renamed
            } catch (e: Exception) {
                false
            }
        }
        // 最终判定解压失败, 删除目标文件夹
        if (!unzipSuccess) {
            // A failure with 1 MiB or less allocatable is reported as NOT_ENOUGH_SPACE rather than
            // UNZIP_ERROR.
            if (hasEnoughSpace()) {
                notifyFail(UnzipFailReason.UNZIP_ERROR)
            } else {
                notifyFail(UnzipFailReason.NOT_ENOUGH_SPACE)
            }
            FileUtils.rmIfExists(targetLocation)
            FileUtils.rmIfExists(unZipFilePath)
        }
    }

    // 逐个解压条目到 unzipFilePath, 失败时删除已解压的内容
    private suspend fun unZip(zipFile: File, unzipFilePath: String): Boolean {
        return try {
            ZipFile(zipFile).use { file ->
                val entries = file.entries()
                while (entries.hasMoreElements()) {
                    // After a cancel this throws CancellationException, which the catch below
                    // handles like any other error by deleting the partial output.
                    currentCoroutineContext().ensureActive()
                    val entry = entries.nextElement()
                    ZipUtils.unzipEntry(file, entry, unzipFilePath)
                }
            }
            true
        } catch (e: Exception) {
            LogUtils.error("FileUtils", "Unzip ${zipFile.absolutePath} to $unzipFilePath failed.", e)
            File(unzipFilePath).deleteRecursively()
            false
        }
    }

    /**
     * Launches on the main dispatcher inside the current coroutine context, so callbacks run on
     * the main thread.
     */
    private suspend fun notifyFail(reason: UnzipFailReason) = CoroutineScope(currentCoroutineContext()).launch(Dispatchers.Main) {
        job = null
        unzipResult.onFail(reason)
        AStickerLogger.log("unzip", "unzip ${zipFileLocation} failed ! ${reason}")
    }

    private suspend fun notifySuccess() = CoroutineScope(currentCoroutineContext()).launch(Dispatchers.Main) {
        job = null
        unzipResult.onSuccess()
        AStickerLogger.log("unzip", "unzip ${zipFileLocation} complete")
    }
}
