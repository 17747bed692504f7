/*
 * Resolves the app's storage locations: the resource cache directory under the external package
 * directory, the audio directory, the log directory and two paths in a raws subdirectory. The
 * object's initializer creates that raws directory as a no-media directory on first access.
 * getResourceFile maps a URL to a file in the resource directory and, when that file exists,
 * refreshes its zip visit flag so ResourceCacheManager treats it as recently used.
 */
package com.vallenix.android.zebraenglish.storage

import android.net.Uri
import com.zebra.android.lib.storage.StorageConfigManager
import java.io.File
import unnamed.AppInfo
import unnamed.AppFileUtils

/**
 * 资源文件管理工具
 */
object ResourceFileHelper {

    /** Read on first use, so the resource dirs can be used before the storage config is wanted. */
    @JvmStatic
    val mediaZebraImgDir: String by lazy { StorageConfigManager.config.getMediaZebraImgDir() }

    var baseDir: File? = null

    /**
     * 获取音频文件存储目录
     */
    @JvmStatic
    fun getAudioDir(): File {
        val audios = File(AppInfo.getStoreDir(), "audio")
        // The directory is ensured on every call, not cached.
        StorageUtil.ensureDirectory(audios)
        return audios
    }

    @JvmStatic
    val diMp3Path: String
    @JvmStatic
    val tryAgainFileName: String = "tryAgainNew.mp3"
    @JvmStatic
    val tryAgainNewPath:String


    /**
     * Both paths point into the same raws directory under getResourceDir.
     */
    init {
        val di = File(getResourceDir(), "raws")
        AppFileUtils.createNoMediaDir(di.absolutePath)
        diMp3Path = di.absolutePath + "/di.mp3"

        val tryAgainDir = File(getResourceDir(), "raws")
        AppFileUtils.createNoMediaDir(tryAgainDir.absolutePath)
        tryAgainNewPath = tryAgainDir.absolutePath + "/$tryAgainFileName"
    }

    /**
     * 获取资源文件缓存目录
     */
    @JvmStatic
    public fun getResourceDir(): File = File(StorageUtil.externalPackageDir.value, "resource").also {
        // This runs on every call, so a deleted resource directory is recreated.
        // ResourceCacheManager walks this directory.
        StorageUtil.ensureDirectory(it)
    }

    /**
     * Lazy, so the log directory is resolved and created once.
     */
    private val logDir: File by lazy {
        val zebraLog = "zebenglish"
        val zebraLogDir = File(StorageUtil.getExternalSubDir(null), zebraLog)
        StorageUtil.ensureDirectory(zebraLogDir)
        zebraLogDir
    }

    @JvmStatic
    fun getZebraLogDir(): File {
        return logDir
    }

    @JvmStatic
    fun getResourceFile(url: String?): File? {
        url ?: return null
        if (baseDir == null) {
            // baseDir is resolved on the first call and reused afterwards.
            baseDir = getResourceDir()
        }
        val uri = Uri.parse(url)
        val lastPathSegment = uri.lastPathSegment
        var fileName: String? = lastPathSegment
        if (fileName != null) {
            // The name is cut at the first dot, so a path ending in lesson1.v2.zip maps to a file
            // named lesson1.
            val dotIndex = fileName.indexOf('.')
            if (dotIndex != -1) {
                fileName = fileName.substring(0, dotIndex)
            }
        }
        // The result is null when the URL has no last path segment.
        val file = fileName?.let { File(baseDir, it) }
        if (file != null && file.exists()) {
            // The existing path is treated as a directory. For a plain file, flag creation fails
            // and is only logged.
            ResourceCacheManager.updateZipLastVisited(file.absolutePath)
        }
        return file
    }
}
