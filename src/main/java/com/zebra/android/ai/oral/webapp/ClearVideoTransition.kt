/*
 * Logs the request, then passes the callback to the host activity's video transition presenter so
 * it can clear the transition.
 */
package com.zebra.android.ai.oral.webapp

import unnamed.AiOralHost

internal suspend fun AiOralWebAppFragment.clearVideoTransition(callback: (Unit) -> Unit) {
    commonLogger.info("clearVideoTransition")

    // If the activity is gone, is not an AiOralHost or has no presenter, nothing runs and the
    // callback is never called.
    activity?.run { this as? AiOralHost }
        ?.videoTransitionPresenter?.clearVideoTransition(callback)
}
