/*
 * Registered under an ARouter path, it answers the UI library's config queries by delegating
 * device checks to DeviceUtils and the web flag to the web service; init does nothing, and the
 * toast configs are built on first read.
 */
package com.vallenix.android.zebraenglish.module.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.dialog.VerifyParentDialogSpeaking
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.lib.zebraUi.config.IZebraUiConfig
import com.zebra.service.web.WebServiceApi
import unnamed.BaseDialogFragment2
import unnamed.DefaultToastConfig
import unnamed.DefaultToastZConfig
import unnamed.StringEventListener
import unnamed.StringTransformer

@Route(path = "/IZebraUiConfig/IZebraUiConfig")
class ZebraUiConfig : IZebraUiConfig {
    override fun init(context: Context?) {
    }

    /**
     * A getter with a constant, so this is always false.
     */
    override val useShowDialogForJavaV2: Boolean
        get() = false
    override val toastConfig: StringEventListener by lazy {
        DefaultToastConfig()
    }
    override val toastZConfig: StringTransformer by lazy {
        DefaultToastZConfig()
    }
    /**
     * Created eagerly when this config is constructed, unlike the lazy toast configs, and the same
     * dialog instance is returned on every read.
     */
    override val verifyParentDialog: BaseDialogFragment2 = VerifyParentDialogSpeaking()

    override fun isEnableWebHttp(): Boolean {
        // True only when the web service returns exactly 0; any other value, such as 1, gives
        // false.
        return WebServiceApi.getEnableWebHttp() == 0
    }

    override fun isYFDPad(): Boolean {
        return DeviceUtils.isYfdPad()
    }

    override fun isLargeScreen(): Boolean {
        return DeviceUtils.isLargeScreen()

    }
}
