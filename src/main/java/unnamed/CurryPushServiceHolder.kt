package unnamed

import com.alibaba.android.arouter.facade.template.IProvider

/** The second push channel's service, found through the router; null where none is registered. */
object CurryPushServiceHolder {
    /** A push channel that hands out its manager. */
    interface CurryPushService : IProvider {
        val pushManager: Any?
    }

    @JvmStatic
    val curryPushService: CurryPushService? by lazy { RouterServiceLocator.find(CurryPushService::class.java) }
}
