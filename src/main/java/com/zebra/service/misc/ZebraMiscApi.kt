/*
 * Exposes the misc service as a singleton that forwards every member to one delegate, which is
 * chosen once when the object is first used.
 */
package com.zebra.service.misc

import android.content.Context
import unnamed.DeviceInfoProvider
import unnamed.PlayerErrorListener
import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator

object ZebraMiscApi : ZebraMiscService {
    /**
     * ServiceFallbackFactory is used only when the locator returns null.
     */
    private val delegate: ZebraMiscService =
        RouterServiceLocator.findService(ZebraMiscService::class.java) ?: ServiceFallbackFactory.create(ZebraMiscService::class.java)

    override val deviceInfoUtils: DeviceInfoProvider
        get() = delegate.deviceInfoUtils

    override val videoPlayerInfoLogger: PlayerErrorListener
        get() = delegate.videoPlayerInfoLogger

    override fun init(context: Context?) = delegate.init(context)
}
