/*
 * Logs the study-page notice exposure event with frogParams as key-value parameters each time it
 * is invoked.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import unnamed.trackUrlWithDefaultTime

internal class LessonStartTrackAction(val frogParams: Array<Pair<String, Any>>) :
    () -> Unit {
    override fun invoke() {
        trackUrlWithDefaultTime("/expose/StudyPageNotice/enter", *frogParams)
    }
}
