package unnamed

import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request as HttpRequest
import okhttp3.Response

/**
 * Fetches images by URL into the image cache on disk (ImageCacheManager) and tells a callback the
 * file it was kept in.
 */
class ImageLoader private constructor() {

    private val client by lazy { OkHttpClient() }

    /** The cached file of the URL, or null if it was not fetched yet. */
    fun getCacheFile(url: String?): File? = ImageCacheManager.instance.diskCache.get(url)

    fun load(url: String?): Request = Request(url)

    inner class Request(private val url: String?) {
        private var callback: Callback? = null

        fun callback(callback: Callback): Request = apply { this.callback = callback }

        /** Fetches the image in the background, unless it is cached already. */
        fun start() {
            val cb = callback
            if (url.isNullOrEmpty()) {
                cb?.onPhotoFail(-1, "no url")
                return
            }
            getCacheFile(url)?.let {
                cb?.onPhotoSuccess(it.absolutePath)
                return
            }
            client.newCall(HttpRequest.Builder().url(url).build()).enqueue(object : okhttp3.Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cb?.onPhotoFail(-1, e.message)
                }

                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        if (!it.isSuccessful) {
                            cb?.onPhotoFail(it.code, it.message)
                            return
                        }
                        val file = ImageCacheManager.instance.diskCache.getFile(url)
                        val part = File(file.path + ".part")
                        try {
                            part.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                        } catch (e: IOException) {
                            part.delete()
                            cb?.onPhotoFail(-1, e.message)
                            return
                        }
                        part.renameTo(file)
                        cb?.onPhotoSuccess(file.absolutePath)
                    }
                }
            })
        }
    }

    /** What a load reports; both methods do nothing unless overridden. */
    abstract class Callback {
        open fun onPhotoSuccess(filePath: String?) {}

        open fun onPhotoFail(code: Int, msg: String?) {}
    }

    companion object {
        private val loader = ImageLoader()

        @JvmStatic
        fun getInstance(): ImageLoader = loader

        @JvmStatic
        fun instance(): ImageLoader = loader
    }
}
