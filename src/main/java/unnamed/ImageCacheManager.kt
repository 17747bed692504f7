package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * The app's image cache on disk: one file per key (an image's URL or a name), under the app's cache
 * directory. Images that ImageLoader fetches are kept here.
 */
class ImageCacheManager private constructor() {

    @JvmField
    val diskCache = DiskCache()

    class DiskCache {
        private val dir: File by lazy { File(AppContext.getApplication().cacheDir, "image_cache").apply { mkdirs() } }

        /** The file of the key, whether it is there yet or not. */
        fun getFile(key: String): File = File(dir, Md5Util.md5(key))

        /** The file of the key if it holds an image. */
        fun get(key: String?): File? = key?.let { getFile(it) }?.takeIf { it.isFile && it.length() > 0 }
    }

    /** The cached image of the key, decoded, or null. */
    fun getBitmap(key: String?): Bitmap? = diskCache.get(key)?.let { BitmapFactory.decodeFile(it.absolutePath) }

    /** Keeps the image under the key, as PNG. */
    fun saveBitmap(bitmap: Bitmap, key: String) {
        diskCache.getFile(key).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        @JvmStatic
        val instance = ImageCacheManager()
    }
}
