package com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.ability

import android.net.Uri
import android.webkit.ValueCallback
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Forwards file chooser requests to the optional image chooser callback; false when there is none.
 */
internal class WebAppClientsShowFileChooserCallback(
    private val imageChooserOnShowFileChooser: Function3<Any, in ValueCallback<Array<Uri>>, Any, Boolean>?
) : Lambda<Boolean>(3), Function3<Any, ValueCallback<Array<Uri>>, Any, Boolean> {
    /**
     * When imageChooserOnShowFileChooser is null the result is false and filePathCallback is not
     * touched; otherwise the chooser's own result is returned.
     */
    override fun invoke(webView: Any, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: Any) =
        imageChooserOnShowFileChooser?.invoke(webView, filePathCallback, fileChooserParams) ?: false
}
