/*
 * Runs the same log, parse and send flow as sendWidgetEvent, and also answers a callback on both
 * the success path and the failure path.
 */
package com.zebra.android.ai.oral.webapp

import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import org.json.JSONObject
import unnamed.JsBridgeReport
import unnamed.applyEvent
import unnamed.logEvent
import unnamed.reportError

internal suspend fun AiOralWebAppFragment.sendWidgetEventAsync(
    eventJson: String,
    callback: (Unit) -> Unit,
) {
    commonLogger.info("sendWidgetEventAsync: $eventJson")
    logEvent(
        "AIOral/Command/WebUpload/WidgetEvent",
        "command" to eventJson,
        "logType" to "command",
    )
    try {
        val event = WidgetEvent()
        event.applyEvent(JSONObject(eventJson))
        livePresenter?.sendUserData(event)
        // The callback receives Unit only after sendUserData returns, and also when livePresenter
        // is null and nothing is sent.
        callback(Unit)
    } catch (e: Throwable) {
        commonLogger.error(e)
        // The failure is reported under the same sendWidgetEvent tag as the variant without a
        // callback.
        JsBridgeReport("jsBridge", "sendWidgetEvent").error(
            "sendWidgetEvent failed",
            "param" to eventJson,
        )
        // 遇到错误也会回调
        callback.reportError(e)
    }
}
