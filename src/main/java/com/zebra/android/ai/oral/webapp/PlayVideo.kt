/*
 * Reads playerId and isLoop from the web app's JSON params and asks the API's video use case to
 * play. A PlayVideoResultCallback turns the play result into the boolean callback.
 */
package com.zebra.android.ai.oral.webapp

import org.json.JSONObject

suspend fun AiOralWebAppFragment.playVideo(params: JSONObject, api: AiOralWebAppFragment.AiOralApi, callback: (Boolean) -> Unit) {
    val playerId = params.optString("playerId")
    // isLoop defaults to false when the key is missing.
    val isLoop = params.optBoolean("isLoop", false)
    commonLogger.info("playVideo: playerId=$playerId, isLoop=$isLoop")

    val playVideoCall = api.webAppVideoUseCase
    if (playVideoCall == null) {
        api.videoError(
            callback, "playVideo failed: playerId=$playerId, isLoop=$isLoop", IllegalStateException("webAppVideoUseCase is unavailable")
        )
        return
    }

    playVideoCall.playVideo(
        playerId,
        isLoop,
        PlayVideoResultCallback(callback, api, playerId, isLoop)
    )
}
