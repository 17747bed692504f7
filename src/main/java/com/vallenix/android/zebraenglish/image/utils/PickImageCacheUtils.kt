/*
 * Manages the cache folder for picked images under external storage's cache directory, creating it
 * whenever it is accessed. Cleanup runs asynchronously on a private IO scope and deletes the whole
 * folder once its last-modified time is more than three days old. Any error is logged and
 * swallowed.
 */
package com.vallenix.android.zebraenglish.image.utils

import com.vallenix.android.zebraenglish.storage.StorageUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.NullSafeFileUtils

object PickImageCacheUtils : BizLoggable {
    /**
     * SupervisorJob keeps one failed cleanup from cancelling the scope, so later launches still
     * run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // 选择图片的缓存目录
    val pickImagesDir: File
        get() = StorageUtil.run {
            // Every read calls ensureDirectory again, so callers always get a folder that exists.
            File(externalCacheDir.value, "pick_images").also { ensureDirectory(it) }
        }

    // 删除超过 3 天未修改的选图缓存目录
    fun clearPickImagesCache() {
        logger().v("clearPickImagesCache")
        scope.launch {
            kotlin.runCatching {
                // 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms. Only the folder's own timestamp is
                // compared, not the files inside it.
                if (pickImagesDir.exists() && System.currentTimeMillis() - pickImagesDir.lastModified() > 3 * 24 * 60 * 60 * 1000L) {// 3天
                    NullSafeFileUtils.delete(pickImagesDir)
                }
            }.onFailure {
                logger().e(it, "clearPickImagesCache error")
            }
        }
    }

    override val bizTag: BizTag
        get() = PickImageCacheBizTag()
}
