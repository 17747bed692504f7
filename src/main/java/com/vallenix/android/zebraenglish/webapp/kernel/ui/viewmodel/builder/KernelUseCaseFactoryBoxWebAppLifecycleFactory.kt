/*
 * Default WebAppLifecycleUseCase factory that builds nothing: each invocation reports
 * IWebAppLoadStatefulUseCase as missing and throws IllegalStateException.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.ui.viewmodel.builder

import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.lifecycle.IWebAppLoadStatefulUseCase
import com.zebra.android.common.util.DeviceUtils
import unnamed.ComponentBox
import unnamed.WebAppLifecycleUseCase

/**
 * 生命周期的调度组件
 */
internal object KernelUseCaseFactoryBoxWebAppLifecycleFactory : (ComponentBox) -> WebAppLifecycleUseCase by ({ componentBox: ComponentBox ->
    val message = "Missing required component: " + (IWebAppLoadStatefulUseCase::class.simpleName ?: "Unknown")
    if (DeviceUtils.getInstance().environment.isOnline()) {
        // Logs before the throw, so the report goes out even though the call then fails.
        SlsClog.log("/debug/webAppKernel/missingComponent", "errormsg" to message)
    }
    throw IllegalStateException(message)
})
