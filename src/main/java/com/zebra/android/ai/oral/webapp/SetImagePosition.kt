/*
 * Passes an image position to the host activity's web app presenter and reports SUCCESS or FAILED
 * to the callback.
 */
package com.zebra.android.ai.oral.webapp

import com.zebra.android.ai.oral.data.ImagePosition
import org.json.JSONObject
import unnamed.AiOralHost

suspend fun AiOralWebAppFragment.setImagePosition(
    position: ImagePosition,
    callback: ((JSONObject) -> Unit),
    api: AiOralWebAppFragment.AiOralApi
) {
    // Without a host presenter this reports FAILED to the callback.
    val presenter = (activity as? AiOralHost)?.webAppPresenter ?: return callback(api.FAILED)
    presenter.setImagePosition(position)
        .onSuccess {
            callback(api.SUCCESS)
        }
        .onFailure { t ->
            commonLogger.error(t, "setImagePosition failed")
            // Failures are logged before answering, unlike the missing-presenter case, which
            // answers FAILED without logging.
            callback(api.FAILED)
        }
}
