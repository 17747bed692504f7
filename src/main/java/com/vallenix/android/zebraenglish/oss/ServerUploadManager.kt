/*
 * Uploads a file to object storage in two steps: it asks the backend API for upload permission,
 * then sends the file straight to the storage URL it gets back. uploadSafely gets signed form
 * fields and posts a multipart form. The private upload gets a temporary URL and PUTs the raw
 * file. Both fetch VallenixOssApi.service at call time, use OSSApi.getBucket() as the bucket and
 * return the object key. Both log any exception and rethrow it.
 */
package com.vallenix.android.zebraenglish.oss

import android.accounts.NetworkErrorException
import com.vallenix.android.zebraenglish.oss.api.VallenixOssApi
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import unnamed.ApiResponse
import unnamed.ApiResults
import unnamed.CommonLogger
import unnamed.Logger
import unnamed.OssUploader
import java.io.File

/**
 * 使用服务端上传的方式
 */
object ServerUploadManager : OssUploader {
    /**
     * A null text becomes an empty body, so every form field is still sent when the backend leaves
     * one out.
     */
    private fun createTextBody(text: String?, mediaType: MediaType?): RequestBody {
        return RequestBody.create(mediaType, text ?: "")
    }



    //region post-safely
    override suspend fun uploadSafely(
        group: String, file: File, fileRelativePath: String, contentType: String,
        prefix: String, serviceName: String, useDbEndPoint: Boolean, useHttps: Boolean
    ): String {
        try {
            require(fileRelativePath.isNotEmpty()) { "fileRelativePath should not be empty" }
            // For example, group "avatar" and path "u1/a.png" give the key "avatar/u1/a.png"; this
            // same key is requested and returned.
            val key = "$group/$fileRelativePath"

            // 1.get upload info
            val apiService = VallenixOssApi.service
            val resp =
                apiService.getPostUploadOssInfo(
                    OSSApi.getBucket(),
                    key,
                    group,
                    prefix,
                    serviceName,
                    useDbEndPoint,
                    useHttps
                )
            // A Failure rethrows its own error; if that error is null, or the response is neither
            // Success nor Failure, a NetworkErrorException is thrown instead.
            if (resp !is ApiResponse.Success) throw (resp as? ApiResponse.Failure)?.error
                ?: NetworkErrorException("get post-safely oss temp url failed: request failed")
            val ossUploadInfo = ApiResults.getData(resp)
                ?: throw NetworkErrorException("get post-safely oss temp url failed: response is null")
            // The upload info is not usable without a URL, so a missing or empty one stops the
            // upload before any file bytes are sent.
            if (ossUploadInfo.url.isNullOrEmpty()) throw NetworkErrorException("get post-safely oss temp url failed: url is empty. $ossUploadInfo")

            // 2.upload file
            val contentText = "text/plain".toMediaTypeOrNull()
            // The signed fields from step 1 go as text/plain parts, and the caller's contentType
            // goes as a text part too. The file part has no media type of its own.
            val uploadResp = VallenixOssApi.service.postUploadFile(
                ossUploadInfo.url,
                createTextBody(ossUploadInfo.key, contentText),
                createTextBody(ossUploadInfo.policy, contentText),
                createTextBody(ossUploadInfo.accessKey, contentText),
                createTextBody(ossUploadInfo.signature, contentText),
                createTextBody(ossUploadInfo.securityToken, contentText),
                createTextBody(contentType, contentText),
                MultipartBody.Part.createFormData("file", file.name, RequestBody.create(null, file)),
            )
            // Success here means the HTTP status of the response, not an ApiResponse, unlike the
            // other calls.
            if (!uploadResp.isSuccessful) throw NetworkErrorException("upload file (post safely) failed: request failed. ${uploadResp.code()} ${uploadResp.message()}")
            return key
        } catch (e: Exception) {
            // The IllegalArgumentException from require is logged here too; rethrowing keeps the
            // failure visible to the caller.
            Logger.tag(CommonLogger.of("ServerUploadManager").tag).e(e)
            throw e
        }
    }
    //endregion

    //region get-sign
    private suspend fun upload(file: File, key: String, contentType: String): String {
        try {
            // The block gives the data or null, and the elvis after it turns null into an
            // exception.
            val ossTempUrl = run {
                val apiService = VallenixOssApi.service
                val resp = apiService.getOssTempUrl(OSSApi.getBucket(), key, "", contentType, false)
                if (resp !is ApiResponse.Success) throw (resp as? ApiResponse.Failure)?.error
                    ?: NetworkErrorException("get oss temp url failed: request failed")
                val ossTempUrl = ApiResults.getData(resp)
                ossTempUrl
            } ?: throw NetworkErrorException("get oss temp url failed: response is null")
            if (ossTempUrl.url.isNullOrEmpty()) throw NetworkErrorException("get oss temp url failed: url is empty. $ossTempUrl")
            // The body has no media type; contentType is passed as a separate argument instead.
            val resp = VallenixOssApi.service.putFile(ossTempUrl.url, RequestBody.create(null, file), contentType)
            if (resp !is ApiResponse.Success) throw (resp as? ApiResponse.Failure)?.error
                ?: NetworkErrorException("upload file failed: request failed")
            return key
        } catch (e: Exception) {
            Logger.tag(CommonLogger.of("ServerUploadManager").tag).e(e)
            throw e
        }
    }
    //endregion
}
