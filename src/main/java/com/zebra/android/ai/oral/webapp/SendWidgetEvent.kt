/*
 * Turns a JSON string from the web page into a WidgetEvent and sends it as user data through
 * livePresenter, after logging it as an uploaded command.
 */
package com.zebra.android.ai.oral.webapp

import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import org.json.JSONObject
import unnamed.JsBridgeReport
import unnamed.applyEvent
import unnamed.logEvent

internal suspend fun AiOralWebAppFragment.sendWidgetEvent(eventJson: String) {
    commonLogger.info("sendWidgetEvent: $eventJson")
    logEvent(
        "AIOral/Command/WebUpload/WidgetEvent",
        "command" to eventJson,
        "logType" to "command",
    )
    try {
        val event = WidgetEvent()
        event.applyEvent(JSONObject(eventJson))
        // When livePresenter is null the event is still parsed, but nothing is sent and no error
        // is raised.
        livePresenter?.sendUserData(event)
    } catch (e: Throwable) {
        commonLogger.error(e)
        JsBridgeReport("jsBridge", "sendWidgetEvent").error(
            "sendWidgetEvent failed",
            "param" to eventJson,
        )
    }
}
