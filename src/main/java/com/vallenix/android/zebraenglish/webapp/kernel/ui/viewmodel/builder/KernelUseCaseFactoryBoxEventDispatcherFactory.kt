package com.vallenix.android.zebraenglish.webapp.kernel.ui.viewmodel.builder

import unnamed.ComponentBox
import unnamed.EventDispatcher

/**
 * 默认的EventDispatcher构建工厂
 */
internal object KernelUseCaseFactoryBoxEventDispatcherFactory : (ComponentBox) -> EventDispatcher by ({ componentBox: ComponentBox ->
    EventDispatcher()
})
