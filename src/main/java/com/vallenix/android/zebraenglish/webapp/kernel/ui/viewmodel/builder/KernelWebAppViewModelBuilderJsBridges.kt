/*
 * Per-instance JsBridgeHandlerManager factory that takes a bridgesFactory mapping a ComponentBox
 * to a List<Any>; invoking it reports JsBridgeComponent as missing when online and then throws
 * IllegalStateException.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.ui.viewmodel.builder

import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.android.common.util.DeviceUtils
import unnamed.ComponentBox
import unnamed.JsBridgeComponent
import unnamed.JsBridgeHandlerManager

/**
 * Invoke is delegated to a lambda fixed at construction, so every instance fails the same way.
 */
internal class KernelWebAppViewModelBuilderJsBridges(private val bridgesFactory: (ComponentBox) -> List<Any>) :
    (ComponentBox) -> JsBridgeHandlerManager by ({ componentBox: ComponentBox ->
        val message = "Missing required component: " + (JsBridgeComponent::class.simpleName ?: "Unknown")
        if (DeviceUtils.getInstance().environment.isOnline()) {
            SlsClog.log("/debug/webAppKernel/missingComponent", "errormsg" to message)
        }
        throw IllegalStateException(message)
})
