/*
 * Handles a WebView whose render process has gone away: it gathers crash and memory facts, records
 * them as an analytics event and as a debug log line, then either runs a caller callback or shows
 * a toast and closes the host activity a second later. The extension function onRenderProcessGone
 * drives the whole flow. findActivity walks the view's context chain to reach an Activity, and
 * getMemoryInfo asks the system ActivityManager for memory state. Delayed work runs on one shared
 * main-thread scope, and its SupervisorJob keeps one failed launch from cancelling later ones.
 */
package com.zebra.android.webview.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.android.ui.ZToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppContext
import unnamed.TreeLogger
import unnamed.ZebraStrings

object RenderProcessGoneHelper {

    /**
     * With Main.immediate, a launch made on the main thread starts at once instead of being
     * posted; the scope is never cancelled and lives as long as the object.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private fun getMemoryInfo(): ActivityManager.MemoryInfo? {
        val memoryInfo = ActivityManager.MemoryInfo()
        // getMemoryInfo fills memoryInfo in place and returns Unit, so the let yields the filled
        // object; the result is null only when the service is missing.
        return (AppContext.h().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.getMemoryInfo(memoryInfo)
            ?.let { memoryInfo }
    }

    private fun findActivity(v: ViewGroup?): Activity? {
        var ctx = v?.context
        // Unwraps baseContext layers until an Activity appears; a null context or any non-wrapper
        // context ends the walk with null.
        while (true) {
            if (ctx !is ContextWrapper) {
                return null
            } else if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
    }

    fun ViewGroup?.onRenderProcessGone(
        url: String?,
        scene: String,
        activity: Activity? = findActivity(this),
        detail: RenderProcessGoneDetail? = null,
        isX5: Boolean = false,
        props: Array<Pair<String, String>>,
        infoInvoker: (() -> Unit)? = null
    ) {
        logger.d("onRenderProcessGone enter")
        // Uses the view's own context rather than the activity parameter, so a caller-supplied
        // activity does not change the host name; it is empty when no Activity is found.
        val hostName = findActivity(this)?.javaClass?.simpleName ?: ""
        val renderCrash = detail?.didCrash() ?: false
        // Missing memory info is reported as -1 and false; each line queries the system
        // separately.
        val freeMemory = getMemoryInfo()?.availMem ?: -1L
        val lowMemory = getMemoryInfo()?.lowMemory ?: false
        SlsClog.nowInstance.apply {
            val eventMsg = buildList {
                add("scene" to scene)
                add("url" to (url ?: ""))
                add("renderCrash" to renderCrash.toString())
                add("host" to hostName)
                add("freeMemory" to freeMemory.toString())
                add("lowMemory" to lowMemory.toString())
                add("isX5" to isX5.toString())
                // Caller props follow the built-in keys, and duplicate keys are kept, not merged.
                addAll(props)
            }.toList().toTypedArray()
            logEventToCategory("WebView/onRenderProcessGone", *eventMsg)
        }

        val logMsg = StringBuilder()
            .append("url:$url")
            .append(", renderCrash:$renderCrash")
            .append(", hostName:$hostName")
            .append(", scene:$scene")
            .append(", freeMemory:$freeMemory")
            .append(", lowMemory:$lowMemory")
            .append(", isX5:$isX5")
        props.forEach {
            logMsg.append(", ${it.first}:${it.second}")
        }
        logger.d(logMsg.toString())
        // When a callback is given, no toast is shown and the activity is not finished.
        if (infoInvoker != null) {
            infoInvoker()
        } else {
            scope.launch {
                logger.d("toast WebView crash")
                ZToast.showResourceText(ZebraStrings.zebraui_web_view_crash)
                // The one-second pause gives the toast time to appear before finish; a null
                // activity means nothing is closed.
                delay(1000)
                logger.d("host finish")
                activity?.finish()
            }
        }
    }

    // The tag is set again before every log call
    private val logger get() = TreeLogger.tree.setTag("RenderProcessGoneHelper")
}
