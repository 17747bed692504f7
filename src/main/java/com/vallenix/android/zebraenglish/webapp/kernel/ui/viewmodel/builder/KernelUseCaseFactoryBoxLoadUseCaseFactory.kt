/*
 * Default factory for the load use case that builds no WebAppLoadStatefulUseCaseImpl and fails on
 * each call instead, naming WebAppLoadCallback as the missing component.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.ui.viewmodel.builder

import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.lifecycle.WebAppLoadStatefulUseCaseImpl
import com.vallenix.android.zebraenglish.webapp.kernel.domain.core.WebAppLoadCallback
import com.zebra.android.common.util.DeviceUtils
import unnamed.ComponentBox

/**
 * 生命周期管理的默认工厂
 */
internal object KernelUseCaseFactoryBoxLoadUseCaseFactory : (ComponentBox) -> WebAppLoadStatefulUseCaseImpl by ({ componentBox: ComponentBox ->
    val message = "Missing required component: " + (WebAppLoadCallback::class.simpleName ?: "Unknown")
    /**
     * The report is sent only when the environment is online; otherwise the log is skipped.
     */
    if (DeviceUtils.getInstance().environment.isOnline()) {
        SlsClog.log("/debug/webAppKernel/missingComponent", "errormsg" to message)
    }
    /**
     * Throws whether or not it logged, with the message "Missing required component:
     * WebAppLoadCallback".
     */
    throw IllegalStateException(message)
})
