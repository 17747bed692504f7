package com.vallenix.android.zebraenglish.oss

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.vallenix.android.zebraenglish.oss.data.TokenKey
import com.vallenix.android.zebraenglish.oss.data.TokenWrapper
import com.zebra.android.service.zebraUploader.ZebraUploaderConfigManager
import com.zebra.android.service.zebraUploader.config.IZebraUploaderConfig
import com.zebra.service.uploader.FileType
import com.zebra.service.uploader.IOSSHelper
import com.zebra.service.uploader.data.OSSStsToken
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import unnamed.ApiResponse
import unnamed.AppContextHolder
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.BizTagFactory
import unnamed.Clogger
import unnamed.UploadCallback

/**
 * Uploads files to the app's OSS bucket with temporary credentials of the OSS server (OSSApi): a
 * credential is asked for each object directory and kept while it is valid; each upload is tried up
 * to [UPLOAD_RETRIES] times and its task is tracked by [manager] while it runs.
 */
class OSSUploadHelperImpl(private val manager: OSSUploadManager) : IOSSHelper, BizLoggable {

    override val bizTag: BizTag = BizTagFactory.asPlainText("OSSUploadHelper")

    private val mainHandler = Handler(Looper.getMainLooper())

    /** A failed credential request fails the upload of its object. */
    private val ossActionListener = IOSSHelper.OssActionListener { taskKey, error ->
        BizLoggable.logger(this).log("oss action failed for $taskKey: $error")
        manager.markTaskFailed(taskKey)
    }

    /** Acceleration as the uploader config sets it: always, never, or as the upload asks. */
    fun shouldAccelerate(clogger: Clogger, ossServiceType: IOSSHelper.OssServiceType, needAccelerate: Boolean): Boolean {
        val accelerate = when (ZebraUploaderConfigManager.getConfig().accelerate) {
            IZebraUploaderConfig.AccelerateType.DIRECT -> true
            IZebraUploaderConfig.AccelerateType.NO_ACCELERATE -> false
            IZebraUploaderConfig.AccelerateType.VARIABLE -> needAccelerate
        }
        clogger.put("accelerate", accelerate).put("serviceType", ossServiceType)
        return accelerate
    }

    /** Writes [file] as the object [taskKey] with a valid credential for the object's directory. */
    suspend fun performNewOssUpload(
        file: File,
        taskKey: String,
        needAccelerate: Boolean,
        ossServiceType: IOSSHelper.OssServiceType,
        clogger: Clogger,
        progressCallback: OSSProgressCallback<PutObjectRequest>? = null
    ): Result<Boolean> = runCatching {
        val prefix = taskKey.substringBeforeLast('/', "")
        val token = flow { emitValidToken(this@OSSUploadHelperImpl, clogger, ossServiceType, needAccelerate, prefix, taskKey, ossActionListener) }.first()
        val client = OSSClient(
            AppContextHolder.getAppContext(),
            token.endpoint,
            OSSStsTokenCredentialProvider(token.accessKeyId, token.accessKeySecret, token.securityToken)
        )
        val request = PutObjectRequest(token.bucket, taskKey, file.path)
        progressCallback?.let { request.progressCallback = it }
        val task = client.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) = manager.markTaskSucceeded(taskKey)
            override fun onFailure(request: PutObjectRequest, clientException: com.alibaba.sdk.android.oss.ClientException?,
                                   serviceException: com.alibaba.sdk.android.oss.ServiceException?) = manager.markTaskFailed(taskKey)
        })
        OSSUploadManager.uploadTasks[taskKey] = task
        // Throws the client's or the service's exception of a failed upload.
        task.result
        stsTokenCache[taskKey] = token
        clogger.report("success")
        true
    }.onFailure { clogger.put("error", it).report("fail") }

    /** Uploads the file at [localPath] as [fileName] of [ossServiceType] and returns its object key, or "" when it failed. */
    fun uploadFile(
        context: Context,
        localPath: String,
        fileName: String,
        fileType: FileType,
        fullAccess: Boolean,
        uploadOnlyWhenFullAccess: Boolean,
        ossServiceType: IOSSHelper.OssServiceType,
        onSuccess: ((Pair<String, String>) -> Unit)?,
        onFailure: ((Pair<String, String>) -> Unit)?,
        progressCallback: OSSProgressCallback<PutObjectRequest>?
    ): String {
        val file = File(localPath)
        val objectKey = buildObjectKey(fileName.ifEmpty { file.name }, ossServiceType)
        val clogger = Clogger("oss_upload").put("key", objectKey).put("fileType", fileType)
        val result = runBlocking {
            flow { emit(performNewOssUpload(file, objectKey, false, ossServiceType, clogger, progressCallback)) }
                .retryOssUpload(UPLOAD_RETRIES, StartUploadFailureLogger(this@OSSUploadHelperImpl))
                .first()
        }
        return if (result.isSuccess) {
            mainHandler.post { onSuccess?.invoke(localPath to objectKey) }
            objectKey
        } else {
            mainHandler.post { onFailure?.invoke(localPath to (result.exceptionOrNull()?.message ?: "upload failed")) }
            ""
        }
    }

    /** Uploads a log archive as the object [key] and tells [callback] the outcome. */
    fun uploadLogFile(application: Application, path: String, key: String, callback: UploadCallback?) {
        val clogger = Clogger("oss_log_upload").put("key", key)
        val result = runBlocking {
            flow { emitUploadResult(this@OSSUploadHelperImpl, File(path), key, false, IOSSHelper.OssServiceType.LOG, clogger) }
                .retryOssUpload(UPLOAD_RETRIES, StartUploadFailureLogger(this@OSSUploadHelperImpl))
                .first()
        }
        if (result.isSuccess) callback?.onSuccess() else callback?.onFailure(result.exceptionOrNull()?.message ?: "upload failed")
    }

    override fun buildObjectKey(fileName: String?, type: IOSSHelper.OssServiceType): String =
        OSSApi.getServiceName(type) + "/" + (fileName ?: "")

    override fun getUrl(objectKey: String): String = ZebraUploaderConfigManager.getConfig().convertKeyToUrl(objectKey)

    /** The storage's image processing scales the image down to [RESIZED_WIDTH] pixels wide. */
    override fun getResizedImageUrl(url: String): String =
        url + (if ('?' in url) "&" else "?") + "x-oss-process=image/resize,w_$RESIZED_WIDTH"

    companion object {
        const val UPLOAD_RETRIES = 3
        const val RESIZED_WIDTH = 750

        /** Credentials by bucket and object directory, kept while valid. */
        @JvmField
        val tokenCache: MutableMap<TokenKey, TokenWrapper> = ConcurrentHashMap()

        /** The credential each object was written with (its host is where the object is read from). */
        @JvmField
        val stsTokenCache: MutableMap<String, OSSStsToken> = ConcurrentHashMap()

        /** The bucket that credentials are asked for: the current environment's. */
        @JvmStatic
        fun keyScope(): String = OSSApi.getBucket()
    }
}

/** Tells [listener] of a failed credential request (a failure answer or an error) for [taskKey]. */
internal fun Flow<ApiResponse<OSSStsToken>>.onErrorFlow(
    impl: OSSUploadHelperImpl,
    listener: IOSSHelper.OssActionListener,
    taskKey: String,
    clogger: Clogger
): Flow<ApiResponse<OSSStsToken>> = onEach {
    if (it is ApiResponse.Failure) {
        BizLoggable.logger(impl).log("sts token request failed: ${it.error}")
        clogger.put("tokenError", it.error)
        listener.onError(taskKey, it.error)
    }
}.catch {
    clogger.put("tokenError", it)
    listener.onError(taskKey, it)
    throw it
}

/** Keeps a credential the server gave for [prefix] for the next uploads to that directory. */
internal fun Flow<ApiResponse<OSSStsToken>>.onSuccessBodyFlow(
    impl: OSSUploadHelperImpl,
    prefix: String
): Flow<ApiResponse<OSSStsToken>> = onEach {
    if (it is ApiResponse.Success) {
        BizLoggable.logger(impl).log("sts token for $prefix until ${it.value.expiredTime}")
        OSSUploadHelperImpl.tokenCache[TokenKey(OSSUploadHelperImpl.keyScope(), prefix)] = TokenWrapper(it.value)
    }
}
