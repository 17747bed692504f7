/*
 * A class-based fallback factory for WebViewCommunicateUseCase. Its ZebraKernelUseCaseFactoryBox
 * argument is not kept, and invoke ignores the box.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.ui.viewmodel

import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.webapp.kernel.domain.core.WebViewCommunicateUseCase
import com.zebra.android.common.util.DeviceUtils
import unnamed.ComponentBox
import unnamed.WebViewHolder
import unnamed.ZebraKernelUseCaseFactoryBox

internal class WebViewCommunicateFactoryMissingComponent(
    @Suppress("UNUSED_PARAMETER") outer: ZebraKernelUseCaseFactoryBox
) : (ComponentBox) -> WebViewCommunicateUseCase {
    override fun invoke(box: ComponentBox): WebViewCommunicateUseCase {
        // The missing component is reported as WebViewHolder, for example "Missing required
        // component: WebViewHolder".
        val required = WebViewHolder::class.simpleName ?: "Unknown"
        val message = "Missing required component: $required"
        // The log event is skipped when the device is offline.
        if (DeviceUtils.getInstance().networkState.isOnline) {
            SlsClog.nowInstance.logEventToCategory("/debug/webAppKernel/missingComponent", "errormsg" to message)
        }
        // Thrown unconditionally, so this factory never returns a WebViewCommunicateUseCase.
        throw IllegalStateException(message)
    }
}
