/*
 * Turns a JSON string into a WidgetState and sends it as user data through livePresenter, after
 * logging it under the WidgetState command path.
 */
package com.zebra.android.ai.oral.webapp

import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import org.json.JSONObject
import unnamed.JsBridgeReport
import unnamed.applyState
import unnamed.logEvent

internal suspend fun AiOralWebAppFragment.sendWidgetState(stateJson: String) {
    commonLogger.info("sendWidgetState: $stateJson")
    logEvent(
        "AIOral/Command/WebUpload/WidgetState",
        "command" to stateJson,
        "logType" to "command",
    )
    // The state is parsed even when livePresenter is null, so bad JSON is still reported.
    try {
        val state = WidgetState()
        state.applyState(JSONObject(stateJson))
        livePresenter?.sendUserData(state)
    } catch (e: Throwable) {
        commonLogger.error(e)
        JsBridgeReport("jsBridge", "sendWidgetState").error(
            "sendWidgetState failed",
            "param" to stateJson,
        )
    }
}
