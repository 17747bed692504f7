/*
 * Default WebViewCommunicateUseCase factory that returns no instance; it treats WebViewHolder as
 * missing, reports that when online and throws.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.ui.viewmodel.builder

import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.webapp.kernel.domain.core.WebViewCommunicateUseCase
import com.zebra.android.common.util.DeviceUtils
import unnamed.ComponentBox
import unnamed.WebViewHolder

/**
 * 默认的与WebView交互的组件使用工厂
 */
internal object KernelUseCaseFactoryBoxWebViewCommunicateFactory : (ComponentBox) -> WebViewCommunicateUseCase by ({ componentBox: ComponentBox ->
    val message = "Missing required component: " + (WebViewHolder::class.simpleName ?: "Unknown")
    if (DeviceUtils.getInstance().environment.isOnline()) {
        SlsClog.log("/debug/webAppKernel/missingComponent", "errormsg" to message)
    }
    /**
     * The throw is unconditional, so no ComponentBox passed in yields a WebViewCommunicateUseCase.
     */
    throw IllegalStateException(message)
})
