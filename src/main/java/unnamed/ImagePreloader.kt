package unnamed

import com.vallenix.android.zebraenglish.util.image.loadBitmap

/** Loads an image into the image cache ahead of use: true once it is there. */
object ImagePreloader {
    suspend fun preload(url: String): Boolean = loadBitmap(AppContext.applicationContext(), url) != null
}
