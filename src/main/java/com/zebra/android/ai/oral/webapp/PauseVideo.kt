/*
 * Pauses the video named by the playerId parameter and reports the outcome to the callback as a
 * Boolean.
 */
package com.zebra.android.ai.oral.webapp

import org.json.JSONObject

/**
 * 暂停 video
 */
suspend fun AiOralWebAppFragment.AiOralApi.pauseVideo(
  fragment: AiOralWebAppFragment,
  params: JSONObject,
  callback: (Boolean) -> Unit
) {
  val playerId = params.optString("playerId")
  fragment.commonLogger.info("pauseVideo: playerId=$playerId")

  // A missing use case counts as a failure, so the error is logged and the callback receives
  // false.
  val pauseSuccess = webAppVideoUseCase?.pauseVideo(playerId) ?: false
  if (!pauseSuccess) {
    fragment.commonLogger.error("pauseVideo failed: playerId=$playerId")
  }
  callback(pauseSuccess)
}
