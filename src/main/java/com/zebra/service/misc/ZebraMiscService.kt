/*
 * Declares the provider contract for the device info and player error objects that ZebraMiscApi
 * hands out.
 */
package com.zebra.service.misc

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.DeviceInfoProvider
import unnamed.PlayerErrorListener

interface ZebraMiscService : IProvider {

    val deviceInfoUtils: DeviceInfoProvider

    val videoPlayerInfoLogger: PlayerErrorListener
}
