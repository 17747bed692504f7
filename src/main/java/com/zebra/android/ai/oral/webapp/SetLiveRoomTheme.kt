package com.zebra.android.ai.oral.webapp

import com.zebra.android.ai.oral.data.LiveRoomTheme
import org.json.JSONObject
import unnamed.AiOralHost

suspend fun AiOralWebAppFragment.setLiveRoomTheme(
    theme: LiveRoomTheme,
    callback: ((JSONObject) -> Unit),
    api: AiOralWebAppFragment.AiOralApi
) {
    // As in setImagePosition, a missing host presenter still answers the callback with FAILED.
    val presenter = (activity as? AiOralHost)?.uiLayoutPresenter
    if (presenter == null) {
        callback(api.FAILED)
        return
    }

    presenter.setLiveRoomTheme(theme)
        .onSuccess {
            callback(api.SUCCESS)
        }
        .onFailure {
            callback(api.FAILED)
        }
}
