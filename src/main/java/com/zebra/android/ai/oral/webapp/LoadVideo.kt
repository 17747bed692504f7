/*
 * Checks a bridge loadVideo request, then hands it to webAppVideoUseCase. A blank url, an
 * unmatched adaptMode or a missing use case each goes to videoError with the callback and returns
 * early. Otherwise the use case's result is passed to loadVideoResult.
 */
package com.zebra.android.ai.oral.webapp

import com.zebra.android.ai.oral.usecase.WebAppVideoAdaptMode
import org.json.JSONObject

/**
 * 根据参数中的 url 和 adaptMode 加载 video。
 */
suspend fun AiOralWebAppFragment.AiOralApi.loadVideo(
  fragment: AiOralWebAppFragment,
  params: JSONObject,
  callback: (String) -> Unit
) {
  fragment.commonLogger.info("loadVideo: $params")

  // optString gives an empty string for a missing key, so a missing url and a whitespace-only url
  // both become null here.
  val videoUrl = params.optString("url").takeUnless { it.isBlank() }
  if (videoUrl == null) {
    val error = IllegalArgumentException("video url is empty")
    videoError(callback, "loadVideo failed: params=$params", error)
    return
  }

  // adaptMode 为空时默认使用 HEIGHT_FIT
  val adaptModeValue = params.optString("adaptMode")?.takeUnless { it.isBlank() }
    ?: WebAppVideoAdaptMode.HEIGHT_FIT.value
  // The match is exact, so an unknown mode leaves adaptMode null and is rejected below instead of
  // falling back to HEIGHT_FIT.
  val adaptMode = WebAppVideoAdaptMode.entries.firstOrNull { mode ->
    mode.value == adaptModeValue
  }
  if (adaptMode == null) {
    val error = IllegalArgumentException("invalid adaptMode: ${params.optString("adaptMode")}")
    videoError(callback, "loadVideo failed: params=$params", error)
    return
  }

  val videoUseCase = webAppVideoUseCase
  if (videoUseCase == null) {
    val error = IllegalStateException("webAppVideoUseCase is unavailable")
    videoError(callback, "loadVideo failed: params=$params", error)
    return
  }

  videoUseCase.loadVideo(videoUrl, adaptMode) { result ->
    loadVideoResult(callback, videoUrl, adaptMode, result)
  }
}
