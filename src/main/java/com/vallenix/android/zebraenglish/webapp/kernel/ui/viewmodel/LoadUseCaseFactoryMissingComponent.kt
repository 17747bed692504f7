/*
 * A fallback factory for WebAppLoadStatefulUseCaseImpl. Its invoke ignores the box and fails with
 * IllegalStateException, naming WebAppLoadCallback as the missing component.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.ui.viewmodel

import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.lifecycle.WebAppLoadStatefulUseCaseImpl
import com.vallenix.android.zebraenglish.webapp.kernel.domain.core.WebAppLoadCallback
import com.zebra.android.common.util.DeviceUtils
import unnamed.ComponentBox

internal object LoadUseCaseFactoryMissingComponent : (ComponentBox) -> WebAppLoadStatefulUseCaseImpl {

    override fun invoke(box: ComponentBox): WebAppLoadStatefulUseCaseImpl {
        // The message is built from the WebAppLoadCallback class name, for example "Missing
        // required component: WebAppLoadCallback".
        val required = WebAppLoadCallback::class.simpleName ?: "Unknown"
        val message = "Missing required component: $required"
        // The event is sent only when online.
        if (DeviceUtils.getInstance().networkState.isOnline) {
            SlsClog.nowInstance.logEventToCategory("/debug/webAppKernel/missingComponent", "errormsg" to message)
        }
        // This is thrown on every call.
        throw IllegalStateException(message)
    }
}
