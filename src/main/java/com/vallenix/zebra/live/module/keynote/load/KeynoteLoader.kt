package com.vallenix.zebra.live.module.keynote.load

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.engine.interfaces.IPage
import com.vallenix.zebra.live.module.keynote.download.KeynoteDownloadManager
import com.vallenix.zebra.live.module.keynote.download.task.DownloadResource
import com.vallenix.zebra.live.module.keynote.download.task.KeynoteResource
import com.vallenix.zebra.live.LiveAndroid
import com.vallenix.zebra.live.module.keynote.mvp.PdfFileHelper
import java.util.concurrent.Executors

/**
 * The newer page image loader: decodes page images off the main thread into a bounded memory cache,
 * and fetches a page's courseware again when its image turned out missing.
 */
object KeynoteLoader {
    /**
     * Off until switched on; LargeImageLoader is used meanwhile.
     */
    @JvmStatic
    var enableNewLoader: Boolean = false

    private val cache = object : LruCache<String, Bitmap>(4) {}
    private val decoder = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun loadWithCallback(imageFilePath: String, callback: LoadCallback?) {
        cache.get(imageFilePath)?.let {
            callback?.onLoaded(it)
            return
        }
        decoder.execute {
            val bitmap = BitmapFactory.decodeFile(imageFilePath)
            bitmap?.let { cache.put(imageFilePath, it) }
            main.post { callback?.onLoaded(bitmap) }
        }
    }

    @JvmStatic
    fun clearCache() {
        cache.evictAll()
    }

    /**
     * Downloads the page's courseware again; the callback runs when it is on disk, if the page is
     * still the one shown then.
     */
    @JvmStatic
    fun downloadKeynoteResource(episode: Episode, page: IPage, callback: Runnable, isCurrentPage: (Int) -> Boolean) {
        KeynoteDownloadManager.download(episode, listOf(KeynoteResource(page.resourceId)), object : KeynoteDownloadManager.KeynoteDownloadListener {
            override fun onSuccess(episodeId: Int, resource: DownloadResource, target: String, fileAlreadyExists: Boolean) {
                if (isCurrentPage(page.id)) {
                    PdfFileHelper.getPdfImageFilePath(page)
                    main.post(callback)
                }
            }

            override fun onFailure(episodeId: Int, resource: DownloadResource, url: String, target: String, errorType: LiveAndroid.ErrorType) {
            }
        })
    }
}
