/*
 * Routes a click straight to the activity's back-press handling with no extra work.
 */
package com.zebra.android.ai.oral.replay.activity

internal class AiOralReplayBackClick(private val activity: AiOralReplayActivity) {
    operator fun invoke() {
        activity.onBackPressed()
    }
}
