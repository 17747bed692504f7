package com.vallenix.android.zebraenglish.webapp.kernel.ui.viewmodel.builder

import unnamed.ComponentBox
import unnamed.WebViewHolder

/**
 * WebView容器
 */
internal object KernelUseCaseFactoryBoxWebViewHolderFactory : (ComponentBox) -> WebViewHolder by ({ componentBox: ComponentBox ->
    WebViewHolder()
})
