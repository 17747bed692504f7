/*
 * Reads a player id and a back flag from the web app parameters, asks the video use case to show
 * that video, logs failures and passes the success flag to the callback.
 */
package com.zebra.android.ai.oral.webapp

import org.json.JSONObject

suspend fun AiOralWebAppFragment.showVideo(
    params: JSONObject,
    api: AiOralWebAppFragment.AiOralApi,
    callback: (Boolean) -> Unit
) {
    val playerId = params.optString("playerId")
    val isBack = params.optBoolean("isBack", false)
    commonLogger.info("showVideo: playerId=$playerId, isBack=$isBack")
    val webAppVideoUseCase = api.webAppVideoUseCase
    // A missing use case answers false at once, so the callback still fires.
    if (webAppVideoUseCase == null) {
        commonLogger.warn(
            "showVideo failed: webAppVideoUseCase is unavailable, playerId=$playerId, isBack=$isBack"
        )
        callback(false)
        return
    }
    webAppVideoUseCase.showVideo(playerId, isBack) { isSuccess ->
        if (!isSuccess) {
            commonLogger.warn("showVideo failed: playerId=$playerId, isBack=$isBack")
        }
        callback(isSuccess)
    }
}
