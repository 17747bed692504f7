/*
 * Handles a native route that opens another app from a URL taken from the query. route reads url,
 * fallbackUrl, hint, keyfrom and showParentControl, then either shows a parent-verification dialog
 * first or goes straight to startThirdApp. When a current activity exists, startThirdApp asks for
 * confirmation in a coroutine tied to that activity's lifecycle. Only after the user confirms does
 * it call openThirdPartApp, which tries the primary URL and then the fallback, and shows the hint
 * only if both launches throw.
 */
package com.zebra.service.router

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.dialog.showAlertDialog
import com.vallenix.android.zebraenglish.frog.FrogEventLogger
import com.vallenix.android.zebraenglish.util.showToast
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.lib.zebraUi.ZebraUiConfigManager
import kotlinx.coroutines.launch
import unnamed.ActivityStack
import unnamed.AppContextHolder
import unnamed.AppLog
import unnamed.NativeRouteHandler
import unnamed.NativeRoutePatterns
import unnamed.TitleBarHost
import unnamed.UrlParamUtils
import unnamed.VerifyParentCallback

class ThirdPartSchemeNativeRouterHandler : NativeRouteHandler {
    override fun getValidNativePatterns(): Array<String> = NativeRoutePatterns.thirdPartScheme

    override fun route(
        path: String,
        queryMap: MutableMap<String, String>,
        obj: Any?
    ): Boolean {
        val url = UrlParamUtils.getDecodedParam("url", queryMap)
        val hint = UrlParamUtils.getDecodedParam("hint", queryMap)
        val showParentControl = UrlParamUtils.getBooleanParam("showParentControl", queryMap)
        val keyfrom = UrlParamUtils.getDecodedParam("keyfrom", queryMap)
        val fallbackUrl = UrlParamUtils.getDecodedParam("fallbackUrl", queryMap)
        val activity: FragmentActivity? = ActivityStack.getInstance().getCurrentActivity()
        // If parent control is requested but no activity is on the stack, the else branch launches
        // without the verification dialog.
        if (showParentControl && activity != null) {
            // 家长控制逻辑
            val dialog = ZebraUiConfigManager.getInstance().verifyParentDialog.apply {
                // Only a dialog that is a TitleBarHost receives the result callback. Any other
                // dialog is still shown, but passing it never calls startThirdApp.
                if (this is TitleBarHost) {
                    setTitleBarItem(object : VerifyParentCallback {
                        override fun onResult(passed: Boolean) {
                            // A failed verification does nothing: no launch, no toast and no log.
                            if (passed) {
                                startThirdApp(url, fallbackUrl, hint, keyfrom)
                            }
                        }
                    })
                }
            }
            dialog.show(activity.supportFragmentManager, null)
        } else {
            // 直接跳转
            startThirdApp(url, fallbackUrl, hint, keyfrom)
        }
        // Returns true on every path, so the route counts as handled even when the launch later
        // fails or the user declines.
        return true
    }

    /**
     * 打开第三方应用前弹出确认弹窗
     */
    private fun startThirdApp(url: String, fallbackUrl: String, hint: String, keyfrom: String?) {
        val ytkActivity: YtkActivity? = ActivityStack.getInstance().getCurrentActivity()
        if (ytkActivity == null) {
            // With no current activity there is nothing to host the confirmation dialog, so the
            // app is opened without asking.
            logger().d("No current activity found, skip alert dialog and open third-party app directly")
            openThirdPartApp(url, fallbackUrl, hint, keyfrom)
            return
        }
        // The dialog and the launch run in the activity's lifecycleScope. If the activity is
        // destroyed before the user answers, the coroutine is cancelled and nothing is opened.
        ytkActivity.lifecycleScope.launch {
            // cancelable = false forces the user to pick one of the buttons. Only a true result
            // from the dialog proceeds to the launch.
            if (ytkActivity.showAlertDialog(
                    null,
                    "即将离开星光课堂，打开其他应用",
                    confirmText = "继续",
                    cancelText = "取消",
                    cancelable = false
                )
            ) {
                openThirdPartApp(url, fallbackUrl, hint, keyfrom)
            } else {
                logger().d("User cancelled the third-party app opening")
            }
        }

    }

    companion object {
        private fun logger() = AppLog.tag("ThirdPartSchemeNRH")

        // hint 为空时静默拉起，提供降级 url 的情况
        private fun openThirdPartApp(
            url: String,
            fallbackUrl: String,
            hint: String,
            keyfrom: String?
        ) {
            // 尝试优先路径
            val primaryResult = runCatching {
                // runCatching catches anything thrown by startActivity, such as the
                // ActivityNotFoundException Android raises when no installed app handles the URL.
                launchThirdPartApp(url, keyfrom)
            }.onFailure {
                logger().e(it, "Failed to open third-party app with url: $url")
            }

            // 如果优先路径失败，尝试降级路径
            primaryResult.onFailure {
                // The fallback is tried only when the primary launch threw, so at most one app is
                // opened.
                val fallbackResult = runCatching {
                    launchThirdPartApp(fallbackUrl, keyfrom)
                }

                // 如果降级路径也失败，显示提示
                fallbackResult.onFailure {
                    // With an empty hint the failure is silent to the user, and no "uninstalled"
                    // event is logged; only the error log below is written.
                    if (hint.isNotEmpty()) {
                        showToast(hint)
                        FrogEventLogger.logEvent(
                            "/event/special/callUpThirdPartyApp",
                            "scenario" to "uninstalled",
                            "keyfrom" to keyfrom
                        )
                    }
                    logger().e(it, "Failed to open fallback url: $fallbackUrl")
                }
            }
        }
        private fun launchThirdPartApp(
            url: String,
            keyfrom: String?
        ) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than from an activity.
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                AppContextHolder.get().startActivity(it)
            }
            // This event is logged only after startActivity returns without throwing, with the URL
            // itself as the scenario.
            FrogEventLogger.logEvent(
                "/event/special/callUpThirdPartyApp",
                "scenario" to url,
                "keyfrom" to keyfrom
            )
        }
    }

}
