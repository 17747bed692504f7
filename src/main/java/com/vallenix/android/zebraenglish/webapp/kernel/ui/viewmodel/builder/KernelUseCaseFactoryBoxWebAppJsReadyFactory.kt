/*
 * Default WebAppJsReadyHandler factory that always throws, reporting JsBridgeComponent as the
 * missing component.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.ui.viewmodel.builder

import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.android.common.util.DeviceUtils
import unnamed.ComponentBox
import unnamed.JsBridgeComponent
import unnamed.WebAppJsReadyHandler

/**
 * ready设置
 * 打印错误
 */
internal object KernelUseCaseFactoryBoxWebAppJsReadyFactory : (ComponentBox) -> WebAppJsReadyHandler by ({ componentBox: ComponentBox ->
    val message = "Missing required component: " + (JsBridgeComponent::class.simpleName ?: "Unknown")
    /**
     * Uses the same online-only reporting as the other default factories.
     */
    if (DeviceUtils.getInstance().environment.isOnline()) {
        SlsClog.log("/debug/webAppKernel/missingComponent", "errormsg" to message)
    }
    /**
     * Callers get an IllegalStateException instead of a handler; the name falls back to Unknown
     * only if simpleName is null.
     */
    throw IllegalStateException(message)
})
