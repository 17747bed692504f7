package unnamed

import com.zebra.service.push.PushService

/** The app's push service, found through the router on first use; null where none is registered. */
object PushServiceHolder {
    val service: PushService? by lazy { RouterServiceLocator.find(PushService::class.java) }

    val pushService: PushService?
        get() = service
}
