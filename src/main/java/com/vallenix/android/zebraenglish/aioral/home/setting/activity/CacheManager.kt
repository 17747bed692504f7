/*
 * Measures and deletes a fixed set of app cache directories. Both clearDisk and getCacheSize hold
 * the same mutex, so a size count never walks files while they are being deleted. isClearing is a
 * volatile flag that other threads can read while a clear runs. Clearing also empties the
 * pre-download cache and drops MQTT messages older than seven days.
 */
package com.vallenix.android.zebraenglish.aioral.home.setting.activity

import com.vallenix.android.zebraenglish.storage.ResourceFileHelper
import com.vallenix.android.zebraenglish.storage.StorageUtil
import com.zebra.android.ai.oral.api.router.AiOralServiceApi
import com.zebra.service.download.DownloaderServiceApi
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.service.mqtt.MqttServiceApi
import com.zebra.service.predownload.PreDownloadServiceApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.NullSafeFileUtils
import unnamed.Logger
import unnamed.TreeLogger
import java.io.File

object CacheManager {
    private val cacheMutex = Mutex()

    /**
     * Built on first use, and at that point video_cache_dir is created if it is missing.
     */
    private val diskUsageDirs by lazy {
        arrayOf(
            ResourceFileHelper.getAudioDir(),
            ResourceFileHelper.getResourceDir(),
            DownloaderServiceApi.downloadDirByResourceDownloader,
            File(StorageUtil.externalPackageDir.value, "video_cache_dir")
                .also { StorageUtil.ensureDirectory(it) },
            MediaPlayerServiceApi.videoAnimationViewCacheFolder,
            AiOralServiceApi.getReplayDataDir()
        )
    }

    @Volatile
    var isClearing = false

    /**
     * Recursively sums file lengths. A missing path gives 0, and so does a plain file, because
     * listFiles returns null for it.
     */
    fun getFileSize(file: File): Long {
        if (!file.exists()) return 0
        var size: Long = 0
        val files = file.listFiles() ?: return size
        for (value in files) {
            size += if (value.exists()) if (value.isDirectory) getFileSize(value) else value.length() else 0
        }
        return size
    }

    suspend fun clearDisk() {
        cacheMutex.withLock {
            // Any Throwable is logged and swallowed, so isClearing is still reset afterwards and
            // callers never see a failure.
            try {
                isClearing = true
                TreeLogger.tag("behavior")
                TreeLogger.info("开始清除缓存...")
                diskUsageDirs.forEach {
                    NullSafeFileUtils.delete(it)
                }
                PreDownloadServiceApi.zbPreEpisode.clearCache()
                val beforeTime = System.currentTimeMillis() - SEVEN_DAY_MILLISECONDS
                MqttServiceApi.clearOldMessages(beforeTime)
            } catch (e: Throwable) {
                TreeLogger.tag("SettingActivity")
                Logger.error(e, "clearDisk onFailure ")
            }
            isClearing = false
        }
    }

    suspend fun getCacheSize(): Long {
        cacheMutex.withLock {
            return diskUsageDirs.sumOf { getFileSize(it) }
        }
    }

    /**
     * 1000 × 60 × 60 × 24 × 7 = 604,800,000 ms.
     */
    private const val SEVEN_DAY_MILLISECONDS = 1000L * 60 * 60 * 24 * 7
}
