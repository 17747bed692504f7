package unnamed

import com.vallenix.android.zebraenglish.splash.data.Splash

/**
 * How one kind of splash (image or video) gets its resource: a splash can show once its resource
 * is on this device; until then it is fetched, for a later start.
 */
interface SplashStrategy : BizLoggable {
    fun isResourceReady(splash: Splash): Boolean

    fun preload(splash: Splash)

    fun canShow(splash: Splash): Boolean {
        if (isResourceReady(splash)) {
            return true
        }
        logger().log("splash resource not ready, preload")
        preload(splash)
        return false
    }
}
