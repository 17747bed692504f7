/*
 * A fallback factory asked for a ClientsBuilder. It never builds one: it reports that
 * IWebAppLoadStatefulUseCase is missing and then throws.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.ui.viewmodel

import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.lifecycle.IWebAppLoadStatefulUseCase
import com.zebra.android.common.util.DeviceUtils
import unnamed.ClientsBuilder
import unnamed.ComponentBox

internal object ClientsBuilderMissingComponent : (ComponentBox) -> ClientsBuilder {
    override fun invoke(box: ComponentBox): ClientsBuilder {
        // simpleName is null for anonymous classes, which is why the "Unknown" fallback exists.
        // Here it gives "Missing required component: IWebAppLoadStatefulUseCase".
        val required = IWebAppLoadStatefulUseCase::class.simpleName ?: "Unknown"
        val message = "Missing required component: $required"
        // The event is logged only when the device is online, but the exception below is thrown
        // either way.
        if (DeviceUtils.getInstance().networkState.isOnline) {
            SlsClog.nowInstance.logEventToCategory("/debug/webAppKernel/missingComponent", "errormsg" to message)
        }
        throw IllegalStateException(message)
    }
}
