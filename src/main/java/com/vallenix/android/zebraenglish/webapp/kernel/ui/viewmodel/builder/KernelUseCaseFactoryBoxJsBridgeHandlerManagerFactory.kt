/*
 * Default JsBridgeHandlerManager factory that never builds one: invoking it on any ComponentBox
 * reports JsBridgeComponent as missing and then throws.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.ui.viewmodel.builder

import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.android.common.util.DeviceUtils
import unnamed.ComponentBox
import unnamed.JsBridgeComponent
import unnamed.JsBridgeHandlerManager

/**
 * jsbridge组件的默认工厂。
 * 不含js桥
 */
internal object KernelUseCaseFactoryBoxJsBridgeHandlerManagerFactory : (ComponentBox) -> JsBridgeHandlerManager by ({ componentBox: ComponentBox ->
    val message = "Missing required component: " + (JsBridgeComponent::class.simpleName ?: "Unknown")
    // 线上环境才上报缺失组件
    if (DeviceUtils.getInstance().environment.isOnline()) {
        // Sends the message under the missingComponent debug path, keyed as errormsg.
        SlsClog.log("/debug/webAppKernel/missingComponent", "errormsg" to message)
    }
    /**
     * Thrown in every environment, whether or not it was logged; the lambda's Nothing result
     * satisfies the declared return type.
     */
    throw IllegalStateException(message)
})
