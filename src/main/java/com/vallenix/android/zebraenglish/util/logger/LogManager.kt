/*
 * Packs the app's log directory into a zip named after the user id, uploads it to OSS and can
 * report the outcome to a server. uploadLog runs in a GlobalScope coroutine on Main. It first
 * moves an optional salvage file into the log directory, then rebuilds the zip on IO, builds an
 * object key from user id, device id and server time, and suspends until the OSS upload finishes.
 * The shared `uploading` flag turns away new uploads while one is running, and logZipPath keeps
 * the last zip so removeLogZip can delete it. uploadAndReport wraps uploadLog and posts a
 * LogUploadReport carrying a status code.
 */
package com.vallenix.android.zebraenglish.util.logger

import com.vallenix.android.network.storage.NetworkStore
import com.vallenix.android.zebraenglish.oss.OSSApi
import com.vallenix.android.zebraenglish.oss.OSSUploadManager
import com.vallenix.android.zebraenglish.storage.ResourceFileHelper
import com.vallenix.android.zebraenglish.storage.StorageUtil
import com.zebra.android.service.zebraUploader.ZebraUploaderConfigManager
import com.zebra.android.ui.ZToast
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.uploader.IOSSHelper
import com.zebra.service.uploader.UploaderServiceApi
import java.io.File
import java.text.SimpleDateFormat
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import unnamed.AppContext
import unnamed.GlobalIdProvider
import unnamed.ILogManager
import unnamed.Logger
import unnamed.UploadCallback
import unnamed.ZipLogger
import unnamed.status

object LogManager : ILogManager {

    /**
     * Set by uploadLog to the zip path, or to an empty string when the log directory has no
     * absolute path, and read by removeLogZip.
     */
    private var logZipPath: String? = null

    /**
     * Marked volatile so isUploading, called from any thread, sees the writes made on the Main
     * coroutine.
     */
    @Volatile
    private var uploading: Boolean = false

    /**
     * Day of month plus time of day: a server time on the 5th at 14:03:07 formats as "05_140307".
     */
    private val dateFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd_HHmmss") }

    override fun removeLogZip() {
        try {
            // Does nothing until an upload has set a path; the inline `also` lets the `return`
            // below exit removeLogZip itself.
            logZipPath?.also {
                val zipFile = File(it)
                if (!zipFile.exists()) {
                    logger.debug("file ${zipFile.absolutePath} does not exist or already deleted!")
                    return
                }
                zipFile.delete()
                logger.info("removeLogZip ${zipFile.absolutePath} success")
            }
        } catch (e: Throwable) {
            logger.error(e, "removeLogZip failed")
        }
    }

    override fun isEmpty(): Boolean {
        // listFiles gives null when the directory is missing or unreadable, and that counts as
        // empty here; a leftover zip in the directory counts as content.
        return ResourceFileHelper.getZebraLogDir().listFiles().isNullOrEmpty()
    }

    override fun isUploading(): Boolean {
        return uploading
    }

    override fun uploadLog(
        salvageLogFileName: String?,
        onSuccess: (ArrayList<String>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // A second call during an upload only shows a toast, and its callbacks are never invoked.
        if (uploading) {
            ZToast.showWithDefaults("日志上传中")
        } else {
            // Set synchronously before launching, so a call made right after this one already sees
            // it.
            uploading = true

            // Each withContext suspends this coroutine, so the salvage file is in place before
            // zipping starts and is packed with the rest.
            GlobalScope.launch(Dispatchers.Main) {
                // 先把抢救的日志文件移到日志目录,一起打包
                if (!salvageLogFileName.isNullOrEmpty()){
                    withContext(Dispatchers.IO){
                        moveSalvageFile(salvageLogFileName)
                    }
                }

                val bucket = OSSApi.getBucket()
                logZipPath = withContext(Dispatchers.IO) {
                    val filePath = ResourceFileHelper.getZebraLogDir().apply {
                        StorageUtil.ensureDirectory(this)
                    }.absolutePath
                    // An empty path makes the later upload use "" as its local file.
                    if (filePath == null) {
                        return@withContext ""
                    }
                    val userId = AccountServiceApi.userLogic.userId.toString()
                    val zipPath = "$filePath/$userId.zip"
                    val oldZipFile = File(zipPath)
                    if (oldZipFile.exists()) {
                        logger.info("delete exist oldZipFile=$zipPath")
                        oldZipFile.delete()
                    }
                    logger.info("try zipping files into a zip package, name = $zipPath...")
                    ZipLogger.tree.run {
                        info("folderToZip sourceFolder=$filePath destinationFile=$zipPath overwrite=true")
                        val zipFile = File(zipPath)

                        val startTime = System.currentTimeMillis()
                        try {
                            if (zipFile.exists()) {
                                zipFile.delete()
                            }

                            // The zip is written inside the very folder being walked, so the
                            // filter below excludes it to keep it from packing itself.
                            zipFile.sink().buffer().use { bufferedSink ->
                                    ZipOutputStream(bufferedSink.outputStream()).use { zipStream ->
                                        File(filePath).walkTopDown().filter {
                                            !it.isDirectory && it != zipFile
                                        }.forEach {file ->
                                            val entry = ZipEntry(file.absolutePath.removePrefix(filePath))
                                            zipStream.putNextEntry(entry)
                                            file.inputStream().use {input ->
                                                input.copyTo(zipStream, DEFAULT_BUFFER_SIZE)
                                            }
                                        }
                                    }
                                }
                        } catch (e: Exception) {
                            // The failure is logged and swallowed, so a partial zip may remain and
                            // still be uploaded.
                            error(e, "foldToZip fail")
                        }
                        info(
                            "folderToZip done, success=${zipFile.exists()}, usedTime=${System
                                .currentTimeMillis() - startTime}ms"
                        )
                    }
                    val zipFile = File(zipPath)
                    // If zipping produced no file, an empty file is created so the upload still
                    // has a local path.
                    if (!zipFile.exists()) {
                        logger.debug("file $zipPath does not exist!")
                        try {
                            zipFile.createNewFile()
                        } catch (e: Exception) {
                            logger.debug("create file $zipPath fail! e = ${e.message}")
                        }
                    }
                    zipPath
                }
                val type = "zebenglish"
                val suffix = "_$type"
                val serverTime = NetworkStore.getInstance().serverTime
                // With user 42, device D and server time T on the 5th at 14:03:07, the name is
                // "42/Android_D_05_140307_T_zebenglish.zip" before buildObjectKey applies the LOG
                // service type.
                val ossPath = UploaderServiceApi.ossHelper.buildObjectKey(
                    "${AccountServiceApi.userLogic.userId}/Android_${GlobalIdProvider.deviceId}_${dateFormat.format(
                        serverTime
                    )}_${serverTime}$suffix.zip", IOSSHelper.OssServiceType.LOG
                )
                logger.info("uploading zipfile to oss! bucket = ${bucket!!}, ossPath = $ossPath, localFilePath = ${logZipPath ?: ""}")
                // The coroutine stays suspended until the continuation handed to UploadCallback is
                // resumed, and the string it is resumed with becomes ret.
                val ret = suspendCancellableCoroutine<String> {
                    logger.warn("UploadManager uploadLogFile")
                    OSSUploadManager.uploadLogFile(
                        AppContext.application,
                        logZipPath ?: "",
                        ossPath, UploadCallback(it)
                    )
                }
                logger.warn("path=$logZipPath, type=$type, ossPath=$ossPath --> uploadLogFile result=$ret")
                // Cleared before either callback runs, so a callback may start another upload.
                // Only the exact string "upload_success" counts as success; any other result goes
                // to onFailure.
                uploading = false
                if (ret == "upload_success") {
                    // The success callback receives a single-element list holding the URL that the
                    // uploader config derives from the object key.
                    onSuccess(arrayListOf(ZebraUploaderConfigManager.getConfig().convertKeyToUrl(ossPath)))
                } else {
                    onFailure(ret)
                }
            }
        }
    }

    /**
     * Checks the flag itself, so a duplicate request only writes a log line instead of showing the
     * toast from uploadLog.
     */
    override fun uploadAndReport(requestId: Long, salvageLogFileName: String?) {
        if (uploading) {
            logger.debug("is already in uploading")
        } else {
            uploadLog(salvageLogFileName, {
                // Status 2 marks success, with the URL list and an empty message. The failure
                // branch uses status 1 with the failure string and an empty list. Each report is
                // posted from a separate IO coroutine because reportUploadStatus suspends.
                val uploadReport = LogUploadReport(requestId, 2, "", it)
                GlobalScope.launch(Dispatchers.IO){
                    reportUploadStatus(uploadReport)
                }
            }, {
                val uploadReport = LogUploadReport(requestId, 1, it, arrayListOf())
                GlobalScope.launch(Dispatchers.IO){
                    reportUploadStatus(uploadReport)
                }
            })
        }
    }

    /**
     * Moves the file by renaming it into the log directory under the same name; a missing path or
     * a directory is skipped, and the local filePath below shadows the parameter.
     */
    private fun moveSalvageFile(filePath: String){
        logger.info("moveSalvageFile: $filePath")
        try{
            val file = File(filePath)
            if (!file.exists() || file.isDirectory){
                return
            }
            val filePath = ResourceFileHelper.getZebraLogDir().apply {
                StorageUtil.ensureDirectory(this)
            }.absolutePath
            val newFile = File(filePath, file.name)
            file.renameTo(newFile)
        }catch (e: Throwable){
            logger.error(e, "moveSalvageFile failed")
        }
    }

    private suspend fun reportUploadStatus(uploadReport: LogUploadReport){
        val zebraUploaderConfig = ZebraUploaderConfigManager.getConfig()
        val response = zebraUploaderConfig.postLogReport(uploadReport)
        logger.info("reportUploadStatus uploadReport:$uploadReport status:${response.status}")
    }

    /**
     * Each access sets the tag on the shared Logger.tree again and returns that same tree.
     */
    private val logger: Logger.LogTree
        get() {
            return Logger.tree.apply { setTag("LogManager") }
        }
}
