package unnamed

import com.zebra.biz.live.wrapper.LiveWrapperService

/**
 * The live service of the app, found through the router on first use (null where none is registered).
 */
object LiveServiceHolder {

    @JvmField
    val service: LiveWrapperService? = RouterServiceLocator.getService(LiveWrapperService::class.java)
}
