package com.vallenix.android.zebraenglish.webapp.kernel.ui.viewmodel.builder

import unnamed.ComponentBox
import unnamed.WebAppDataManager

/**
 * webAppDataManager数据管理组件的默认工厂
 * 无注入参数
 */
internal object KernelUseCaseFactoryBoxWebAppDataManagerFactory : (ComponentBox) -> WebAppDataManager by ({ componentBox: ComponentBox ->
    WebAppDataManager()
})
