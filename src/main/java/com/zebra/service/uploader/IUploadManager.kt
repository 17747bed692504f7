package com.zebra.service.uploader

import android.content.Context
import androidx.annotation.WorkerThread
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest

interface IUploadManager {
    /**
     *
     * 上传文件
     *
     * 请在子线程中调用该函数
     *
     * @param context 当前界面的context
     * @param fileType 上传文件的类型
     * @param localPath 需要上传文件的本地路径
     * @param fileName 上传文件的前缀
     * @param cover 覆盖原本文件
     * @param needCryp 是否需要加密
     * @param onSuccess 上传成功回调
     * @param onFailure 上传失败回调
     * @return 上传到OSS中的文件路径
     */
    @WorkerThread
    fun uploadFile(
        context: Context,
        localPath: String,
        fileName: String = "",
        fileType: FileType = FileType.NORMAL_FILE,
        cover: Boolean = false,
        needCryp: Boolean = false,
        onSuccess: ((Pair<String, String>) -> Unit)? = {},
        onFailure: ((Pair<String, String>) -> Unit)? = {},
        progressCallback: OSSProgressCallback<PutObjectRequest>? = null
    ): String

    /**
     * fileName is nullable here, unlike in uploadFile, where it defaults to an empty string.
     */
    @WorkerThread
    fun buildObjectKey(fileName: String?): String
}
