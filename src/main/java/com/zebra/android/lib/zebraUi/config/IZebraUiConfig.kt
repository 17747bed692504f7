package com.zebra.android.lib.zebraUi.config

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.BaseDialogFragment2
import unnamed.StringEventListener
import unnamed.StringTransformer

/**
 * What the app tells the UI library (registered as /IZebraUiConfig/IZebraUiConfig): how toasts
 * show, the parent check dialog and the kind of screen.
 */
interface IZebraUiConfig : IProvider {
    val useShowDialogForJavaV2: Boolean
    val toastConfig: StringEventListener
    val toastZConfig: StringTransformer
    val verifyParentDialog: BaseDialogFragment2
    fun isEnableWebHttp(): Boolean
    fun isYFDPad(): Boolean
    fun isLargeScreen(): Boolean
}
