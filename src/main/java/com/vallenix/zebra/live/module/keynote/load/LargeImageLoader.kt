/*
 * Decodes image files into bitmaps on AsyncTask's thread pool and keeps them in a map keyed by
 * file path, holding soft references so a repeated request can reuse a bitmap that is still alive.
 * When KeynoteLoader.enableNewLoader is set, loading and clearing are passed to KeynoteLoader and
 * the map is not touched. On a cache miss the callback runs from onPostExecute after decoding. On
 * a cache hit it runs directly inside loadWithCallback.
 */
package com.vallenix.zebra.live.module.keynote.load

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import java.lang.ref.SoftReference
import java.util.HashMap

//读取较大的图片
object LargeImageLoader {
    /**
     * Entries can hold references the collector has already cleared; loadWithCallback removes such
     * entries when it meets them.
     */
    private val map = HashMap<String, SoftReference<Bitmap>>()
    private fun asyncLoadImageWithCallback(imageFilePath: String, callback: LoadCallback?) {
        @SuppressLint("StaticFieldLeak")
        val pdfRenderTask = object : AsyncTask<Void?, Int?, Bitmap?>() {
            override fun doInBackground(vararg params: Void?): Bitmap? {
                return BitmapFactory.decodeFile(imageFilePath)
            }

            override fun onPostExecute(result: Bitmap?) {
                super.onPostExecute(result)
                // A failed decode, with a null result, is not cached, so the next request decodes
                // the file again; the callback still receives null.
                if (result != null) {
                    map[imageFilePath] = SoftReference(result)
                }
                callback?.onLoaded(result)
            }
        }
        pdfRenderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    @JvmStatic
    fun loadWithCallback(imageFilePath: String, callback: LoadCallback? = null) {
        if (KeynoteLoader.enableNewLoader) {
            KeynoteLoader.loadWithCallback(imageFilePath, callback)
            return
        }

        val bitmapSoft = map[imageFilePath]
        var bitmap = bitmapSoft?.get()

        // A cleared reference and a recycled bitmap both count as misses. For example, after
        // releaseAllBitmaps recycles a bitmap, a later call decodes the file again. Two quick
        // requests for the same path each start their own decode.
        if (null == bitmap || bitmap.isRecycled) {
            map.remove(imageFilePath)
            asyncLoadImageWithCallback(imageFilePath, callback)
        } else {
            callback?.onLoaded(bitmap)
        }
    }

    /**
     * 释放之前所有的bitmap
     *
     * 慎用，除非确认以前的图片不会再被使用到
     */
    @JvmStatic
    fun releaseAllBitmaps() {
        if (KeynoteLoader.enableNewLoader) {
            KeynoteLoader.clearCache()
            return
        }

        // Every bitmap still reachable is recycled, including ones already handed to callers, so
        // those must not be drawn afterwards.
        for (e in map.values) {
            val bitmap = e.get()
            bitmap?.recycle()
        }
        map.clear()
    }

    @JvmStatic
    fun releaseBitmapByFilePath(imageFilePath: String) {
        // Unlike releaseAllBitmaps, this only forgets the entry and does not recycle the bitmap.
        // It also ignores enableNewLoader.
        map.remove(imageFilePath)
    }
}
