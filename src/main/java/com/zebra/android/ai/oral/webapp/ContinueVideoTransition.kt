/*
 * Logs the request, then passes the callback to the host activity's video transition presenter so
 * it can continue the transition.
 */
package com.zebra.android.ai.oral.webapp

import unnamed.AiOralHost

internal suspend fun AiOralWebAppFragment.continueVideoTransition(callback: (Unit) -> Unit) {
    commonLogger.info("continueVideoTransition")

    // If the activity is gone, is not an AiOralHost or has no presenter, the callback is dropped
    // uncalled.
    activity?.run { this as? AiOralHost }
        ?.videoTransitionPresenter?.continueVideoTransition(callback)
}
