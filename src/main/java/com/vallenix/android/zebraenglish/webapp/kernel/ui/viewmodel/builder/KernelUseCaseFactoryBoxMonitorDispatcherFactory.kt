package com.vallenix.android.zebraenglish.webapp.kernel.ui.viewmodel.builder

import unnamed.ComponentBox
import unnamed.MonitorDispatcher

/**
 * MonitorDispatcher的默认工厂。
 */
internal object KernelUseCaseFactoryBoxMonitorDispatcherFactory : (ComponentBox) -> MonitorDispatcher by ({ componentBox: ComponentBox ->
    MonitorDispatcher(MonitorDispatcher.DEFAULT)
})
