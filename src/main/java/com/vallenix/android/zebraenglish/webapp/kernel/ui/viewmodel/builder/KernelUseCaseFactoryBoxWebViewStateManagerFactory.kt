package com.vallenix.android.zebraenglish.webapp.kernel.ui.viewmodel.builder

import com.vallenix.android.zebraenglish.webapp.kernel.domain.core.WebViewStateManagerStatefulUseCase
import unnamed.ComponentBox

/**
 * WebView状态的单状态组件
 */
internal object KernelUseCaseFactoryBoxWebViewStateManagerFactory : (ComponentBox) -> WebViewStateManagerStatefulUseCase by ({ componentBox: ComponentBox ->
    WebViewStateManagerStatefulUseCase()
})
