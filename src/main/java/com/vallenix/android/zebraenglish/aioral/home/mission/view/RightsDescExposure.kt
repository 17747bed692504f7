/*
 * Sends the notice exposure tracking event on each call, with the parameters supplied by the
 * caller.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import unnamed.trackUrlWithDefaultTime

/**
 * RightsDescView 曝光埋点
 */
internal class RightsDescExposure(private val frogParams: Array<Pair<String, Any?>>) {
    operator fun invoke() {
        // The spread operator passes each stored pair as a separate vararg argument.
        trackUrlWithDefaultTime("/expose/StudyPageNotice/enter", *frogParams)
    }
}
