/*
 * Preloads splash images through the shared image loader and reports an image as ready once that
 * loader has a cache file for its URL. preload starts work only for a splash whose isValid() is
 * true and that is not yet cached. It then launches a GlobalScope coroutine on the IO dispatcher
 * and suspends it until the load callback fires. The loaded file path is not kept: later readiness
 * checks read the loader's cache.
 */
package com.vallenix.android.zebraenglish.splash.strategy

import com.vallenix.android.zebraenglish.splash.data.Splash
import com.zebra.lib.log.tags.BizTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import unnamed.ImageLoader
import unnamed.LogTag
import unnamed.SplashStrategy

object SplashImageStrategy : SplashStrategy {
    override val bizTag: LogTag
        get() = BizTag.Splash

    override fun isResourceReady(splash: Splash): Boolean {
        // Readiness rests on the loader's cache alone; a null mediaUrl is passed straight through
        // to getCacheFile.
        return ImageLoader.getInstance().getCacheFile(splash.mediaUrl) != null
    }

    override fun preload(splash: Splash) {
        val imageUrl = splash.mediaUrl
        if (splash.isValid() && ImageLoader.getInstance().getCacheFile(splash.mediaUrl) == null) {
            GlobalScope.launch(Dispatchers.IO) {
                imageUrl?.apply {
                    // The cache is checked again inside the coroutine, because the image may have
                    // been cached between the outer check and the launch.
                    ImageLoader.getInstance().getCacheFile(this) ?: run {
                        // Both callbacks resume with null, so a failed load ends the wait just as
                        // a success does and is not reported further.
                        suspendCancellableCoroutine<Unit?> { continuation ->
                            ImageLoader.getInstance().load(imageUrl).callback(object : ImageLoader.Callback() {
                                override fun onPhotoSuccess(filePath: String?) {
                                    super.onPhotoSuccess(filePath)
                                    continuation.resume(null)
                                }

                                override fun onPhotoFail(code: Int, msg: String?) {
                                    super.onPhotoFail(code, msg)
                                    continuation.resume(null)
                                }
                            }).start()
                        }
                    }
                }
            }
        }
    }
}
