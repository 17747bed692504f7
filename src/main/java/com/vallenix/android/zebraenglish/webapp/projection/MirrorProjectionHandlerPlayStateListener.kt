/*
 * Turns projection play states into a status message for the page and hides the mirror container
 * when projection finishes. PLAYING sends status 1. End, error and stop send status 0. All other
 * states send nothing. Each message goes through the fragment's web view proxy when it has one,
 * and otherwise straight to its web view.
 */
package com.vallenix.android.zebraenglish.webapp.projection

import com.vallenix.android.projection.ProjectionPlayState
import com.vallenix.android.ytkjsbridge.callJsFunction
import com.vallenix.android.zebraenglish.util.ui.gone
import unnamed.logV

/**
 * Holds the handler for both its fragment and its optional container, and uses the handler as the
 * logging source.
 */
internal class MirrorProjectionHandlerPlayStateListener(private val handler: MirrorProjectionHandler) :
    (ProjectionPlayState) -> Unit {
    override fun invoke(projectionPlayState: ProjectionPlayState) {
        handler.logV { "projectionPlayState = ${projectionPlayState}" }
        val webAppFragment = handler.webAppFragment
        if (projectionPlayState == ProjectionPlayState.PLAYING) {
            // The proxy is preferred. webView() is used only when webViewProxy() returns null.
            if (webAppFragment.webViewProxy() != null) {
                webAppFragment.webViewProxy()?.callJs(
                    "sendMirrorProjectionStatus",
                    MirrorProjectionHandler.toJsonObject("status" to 1)
                )
            } else {
                webAppFragment.webView().callJsFunction("sendMirrorProjectionStatus", MirrorProjectionHandler.toJsonObject("status" to 1))
            }
        } else if (projectionPlayState == ProjectionPlayState.PROJECTION_END ||
            projectionPlayState == ProjectionPlayState.PLAYING_ERROR ||
            projectionPlayState == ProjectionPlayState.PLAYING_STOP
        ) {
            if (webAppFragment.webViewProxy() != null) {
                webAppFragment.webViewProxy()?.callJs("sendMirrorProjectionStatus", MirrorProjectionHandler.toJsonObject("status" to 0))
            } else {
                webAppFragment.webView().callJsFunction("sendMirrorProjectionStatus", MirrorProjectionHandler.toJsonObject("status" to 0))
            }
        }

        // PLAYING_ERROR reports status 0 but leaves the container visible. Only end and stop hide
        // it.
        if (projectionPlayState == ProjectionPlayState.PROJECTION_END ||
            projectionPlayState == ProjectionPlayState.PLAYING_STOP
        ) {
            // This does nothing when the handler was built without a layout.
            handler.frameLayout?.gone()
        }
    }
}
