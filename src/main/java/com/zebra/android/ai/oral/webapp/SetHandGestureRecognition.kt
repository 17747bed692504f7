/*
 * Turns hand gesture recognition on or off from a JSON parameter. Replay mode, and hosts that are
 * not an AiOralHost or have no handGestureUseCase, return early.
 */
package com.zebra.android.ai.oral.webapp

import org.json.JSONObject
import unnamed.AiOralHost

internal suspend fun AiOralWebAppFragment.setHandGestureRecognition(param: JSONObject) {
    if (isReplay) {
        commonLogger.warn("setHandGestureRecognition: replay mode, ignore")
        return
    }
    commonLogger.info("setHandGestureRecognition: $param")
    // A missing enable key reads as false, so an empty object turns recognition off, and
    // throttleInterval defaults to 50.
    val enable = param.optBoolean("enable")
    val throttleInterval = param.optInt("throttleInterval", 50)
    val ai = activity as? AiOralHost
    val handGestureUseCase = ai?.useCaseHolder?.handGestureUseCase
    if (handGestureUseCase == null) {
        commonLogger.debug("handGestureUseCase is null")
        return
    }
    // A false result is only logged, and the caller gets no signal.
    val res = handGestureUseCase.setHandGestureRecognition(enable, throttleInterval)
    if (!res) {
        commonLogger.warn("setHandGestureRecognition failed")
    }
}
