/*
 * Deletes expired cached resource files on a background coroutine, at most roughly once a day,
 * with files expiring after 3 days in a non-online environment and 30 days online. realClear
 * cancels any active earlier job and launches a new one on the IO dispatcher. That job checks
 * isClearDue against the stored last-clear time, walks the resource, video and live directories
 * through delExpiredNormalFiles, stores the new clear time, then runs onComplete on the main
 * thread. A directory holding zip_last_visited.flag is judged as a whole by the flag's
 * modification time, which updateZipLastVisited refreshes. cancelClear stops the walk at its next
 * per-entry check.
 */
package com.vallenix.android.zebraenglish.storage

import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.lib.storage.StorageConfigManager
import java.io.File
import java.text.SimpleDateFormat
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CacheStore
import unnamed.AppFileUtils
import unnamed.Logger

/**
 * 资源缓存清理管理器
 */
object ResourceCacheManager {

    // 缓存过期时间：非线上环境 3 天，线上 30 天
    private val cacheExpireMillis: Long =
        (if (DeviceUtils.getInstance().environment.isNotOnline()) 3 else 30) * 24 * 60 * 60 * 1000L

    // 是否满足清理时间间隔
    private val isClearDue: Boolean
        get() {
            // A last-clear time of zero or less logs no date, because logWithTime prints an empty
            // string for such times.
            val last = CacheStore.getStore(null, null).getLastClearTime()
            logWithTime(last, "time_last_clear: ")
            val delta = System.currentTimeMillis() - last
            // A stored time later than now counts as due. Otherwise delta stays negative and could
            // never exceed a day until the clock caught up.
            if (delta < 0) {
                logWithTime(0L, "last clear time late then current")
                return true
            }
            // One day is 86,400,000 ms, so a clear is due only when more than that has passed
            // since the stored time.
            return delta > 24 * 60 * 60 * 1000L
        }

    fun updateZipLastVisited(path: String) {
        try {
            // createNewFile leaves an existing flag alone, so setLastModified is what records the
            // visit. Failures such as a missing directory are logged, not thrown.
            val flagFile = File(path, "zip_last_visited.flag")
            flagFile.createNewFile()
            flagFile.setLastModified(System.currentTimeMillis())
            logWithTime(flagFile.lastModified(), "updateZipLastVisited: $path")
        } catch (t: Throwable) {
            logger.e(t)
        }
    }

    private var clearJob: Job? = null

    fun cancelClear(source: String) {
        logger.d("cancelClear from: $source")
        // Cancellation is cooperative: a running walk stops at its next ensureActive check.
        clearJob?.cancel()
        clearJob = null
    }

    fun realClear(onComplete: (() -> Unit)?) {
        // Only the newest job is kept in clearJob. A cancelled walk ends at its next ensureActive
        // call.
        clearJob?.let {job ->
            if (job.isActive) {
                job.cancel()
            }
        }

        // 切换到 IO 线程执行清理。
        clearJob = scope.launch(Dispatchers.IO) {
            // When no clear is due, nothing is deleted, but onComplete is still invoked below.
            if (isClearDue) {
                // 开始清理
                logger.d("start del resource files")
                delExpiredNormalFiles(ResourceFileHelper.getResourceDir())
                val videoDir = File(StorageUtil.externalPackageDir.value, "zebra_video_dir")
                StorageUtil.ensureDirectory(videoDir)
                delExpiredNormalFiles(videoDir)
                val liveDir = StorageConfigManager.config.getLiveDir()
                // The config may give no live directory, in which case it is skipped.
                if (liveDir != null) {
                    delExpiredNormalFiles(liveDir)
                }
                logger.d("end del resource files")
                val nowTime = System.currentTimeMillis()
                // This is reached only after all directories are walked, so a cancelled run leaves
                // the old time and the next call is still due.
                CacheStore.getStore(null, null).putLong(nowTime, "cache_last_clear")
                logWithTime(nowTime, "new time_last_clear:")
            }
            // 切换到主线程，执行清理完成之后等逻辑。
            withContext(Dispatchers.Main) {
                onComplete?.invoke()
            }
        }
    }

    /**
     * Exceptions from launched jobs reach the handler and are logged.
     */
    val scope by lazy {
        CoroutineScope(Job() + Dispatchers.Main + CoroutineExceptionHandler {_, e ->
            logger.e(e)
        })
    }
    private val logger: Logger.LogTag
        get() {
            // The tag is set on the shared Logger.logger on every access before it is returned.
            val tree = Logger.logger
            tree.tag("ResourceCacheManager")
            return tree
        }

    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private fun logWithTime(time: Long, message: String) {
        val logTime = when (time > 0) {
            // SimpleDateFormat is not thread-safe, and this runs from IO threads, hence the lock
            // on the shared instance.
            true -> synchronized(dateFormat) { dateFormat.format(time) }
            else -> ""
        }
        logger.i("$message $logTime")
    }

    /**
     * 删除过期的资源文件。
     */
    private suspend fun delExpiredNormalFiles(root: File) {
        val now = System.currentTimeMillis()
        var deleteFileCount = 0
        val listFiles = root.listFiles()
        if (listFiles != null) {
            val files = listFiles
            for (file in files) {
                // 判断协程是否被取消
                coroutineContext.ensureActive()
                if (file.isDirectory) {
                    // A flag-marked directory is deleted or kept as a whole by the flag's age and
                    // is never descended into.
                    if (File(file, "zip_last_visited.flag").exists()) {
                        // 识别为 zip 版本课程，检测 zip 是否过期。
                        val visitedFile = File(file, "zip_last_visited.flag")
                        val delZip = when {
                            visitedFile.exists() -> {
                                (System.currentTimeMillis() - visitedFile.lastModified() > cacheExpireMillis)
                            }
                            else -> false
                        }
                        if (delZip) {
                            logger.i( "should del zip dir: " + file.absolutePath)
                        }
                        if (delZip && file.isDirectory) {
                            // 先重命名再删除。
                            val toDelFile = File(file.absolutePath + "_" + System.currentTimeMillis())
                            file.renameTo(toDelFile)
                            AppFileUtils.delete(toDelFile)
                        }
                    } else if (!File(file.path, ".no_auto_clear").exists()) {
                        delExpiredNormalFiles(file)
                    }
                } else if (now - file.lastModified() > cacheExpireMillis && !file.name.endsWith(".pre")) {
                    logWithTime(file.lastModified(), "del normal expire " + file.absolutePath + ", lastModified:")
                    AppFileUtils.delete(file)
                    deleteFileCount++
                }
            }
        }

    }
}
