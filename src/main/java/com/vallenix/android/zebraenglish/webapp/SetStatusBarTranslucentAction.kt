/*
 * Adjusts the web page's status bar area when invoked. On edge-to-edge activities it reapplies the
 * assist container's inset padding with a zero top; otherwise it falls back to StatusBarUtils to
 * make the status bar transparent.
 */
package com.vallenix.android.zebraenglish.webapp

import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeHelper
import unnamed.StatusBarUtils

class SetStatusBarTranslucentAction(
    private val webApi: WebAppApi
) : () -> Unit {
    override fun invoke() {
        webApi.log("setStatusBarTranslucent")
        val activity = webApi.activity

        if (EdgeToEdgeHelper.isEdgeToEdge(activity)) {
            // If there is no assist container, nothing is changed.
            webApi.webApiHandler.getAssistContainer()?.let { assistContainer ->
                EdgeToEdgeHelper.applyEdgeToEdgePadding(assistContainer, true) { v, insets ->
                    // 沉浸式页面不需要状态栏的高度
                    v.setPadding(v.paddingLeft, 0, v.paddingRight, v.paddingBottom)
                }
            }
        } else {
            // A null activity leaves the status bar untouched.
            webApi.activity?.let { a -> StatusBarUtils.setTransparentStatusBar(a) }
        }

    }
}
