/*
 * Disposes of a web app video by player id through the API's video use case, logs a failure and
 * reports the outcome to the callback.
 */
package com.zebra.android.ai.oral.webapp

import org.json.JSONObject

internal suspend fun AiOralWebAppFragment.disposeVideo(
        params: JSONObject, api: AiOralWebAppFragment.AiOralApi, callback: (Boolean) -> Unit
    ) {
        // A missing playerId is not rejected here; the optString default goes to disposeVideo
        // unchanged.
        val playerId: String = params.optString("playerId")

        commonLogger.info("disposeVideo: playerId=$playerId")

        // No video use case counts as a failed dispose
        val success: Boolean = api.webAppVideoUseCase?.run {
            disposeVideo(playerId)
        } ?: false

        if (!success) {
            commonLogger.error("disposeVideo failed: playerId=$playerId")
        }

        // The callback gets false both when there is no video use case and when disposeVideo
        // itself returns false.
        callback(success)
    }
