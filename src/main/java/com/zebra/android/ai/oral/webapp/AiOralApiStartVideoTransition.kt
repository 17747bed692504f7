/*
 * Parses the page's JSON into a VideoTransitionInfo and passes it, together with the page's
 * callback, to the host activity's video transition presenter.
 */
package com.zebra.android.ai.oral.webapp

import com.zebra.android.ai.oral.data.VideoTransitionInfo
import unnamed.AiOralHost
import unnamed.JsonUtils
import unnamed.RouterLogUtils
import unnamed.IVideoTransitionPresenter
import unnamed.reportError

/**
 * 接口 startVideoTransition
 */
fun AiOralWebAppFragment.AiOralApi.startVideoTransition(
    json: String,
    callback: ((Any?) -> Unit),
) {
    logger.info("startVideoTransition json:$json")
    // If parsing throws, the error is reported through the callback and the call returns before
    // the presenter is reached.
    val videoTransitionInfo = runCatching {
        JsonUtils.fromJson(VideoTransitionInfo::class.java, json)
    }.onFailure {
        callback.reportError(it)
    }.getOrNull() ?: return
    (activity as? AiOralHost)?.videoTransitionPresenter?.startVideoTransition(videoTransitionInfo, callback)
}
