/*
 * Implements the misc service by handing out existing singleton instances; the @Route path
 * registers the class with ARouter as a provider.
 */
package com.zebra.service.misc

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.log.PlayerErrorReporter
import com.vallenix.android.zebraenglish.util.DeviceInfoUtils
import unnamed.DeviceInfoProvider
import unnamed.PlayerErrorListener

@Route(path = "/ZebraMiscService/ZebraMiscService")
class ZebraMiscServiceImpl : ZebraMiscService {
    override val deviceInfoUtils: DeviceInfoProvider
        get() = DeviceInfoUtils.INSTANCE

    override val videoPlayerInfoLogger: PlayerErrorListener
        get() = PlayerErrorReporter.INSTANCE

    /**
     * Nothing needs setting up here, since both getters read static singletons.
     */
    override fun init(context: Context?) {
    }
}
