/*
 * A fallback factory for a JsBridgeHandlerManager. When invoked, it logs that JsBridgeComponent is
 * absent and throws IllegalStateException instead of returning.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.ui.viewmodel

import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.android.common.util.DeviceUtils
import unnamed.ComponentBox
import unnamed.JsBridgeComponent
import unnamed.JsBridgeHandlerManager

internal object JsBridgeHandlerManagerFactoryMissingComponent : (ComponentBox) -> JsBridgeHandlerManager {
    override fun invoke(box: ComponentBox): JsBridgeHandlerManager {
        val required = JsBridgeComponent::class.simpleName ?: "Unknown"
        val message = "Missing required component: $required"
        // The report depends on network state: offline devices skip the log event, and the throw
        // still happens.
        if (DeviceUtils.getInstance().networkState.isOnline) {
            SlsClog.nowInstance.logEventToCategory("/debug/webAppKernel/missingComponent", "errormsg" to message)
        }
        throw IllegalStateException(message)
    }
}
