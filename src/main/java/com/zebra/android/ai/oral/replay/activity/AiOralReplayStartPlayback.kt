/*
 * Ends loading and starts playback: it fills the progress bar to 100, pauses 50 ms, logs a
 * page-entry event, hides the loading and back views, fades the top controls in, keeps the screen
 * on, resumes the engine and marks playback as started.
 */
package com.zebra.android.ai.oral.replay.activity

import android.view.WindowManager
import com.vallenix.android.zebraenglish.util.ui.gone
import com.zebra.android.common.util.DeviceUtils
import kotlinx.coroutines.delay
import unnamed.trackUrlWithDefaultTime

internal class AiOralReplayStartPlayback(private val activity: AiOralReplayActivity) {
    suspend operator fun invoke(it: Boolean) = with(activity) {
        binding.loadingView.progressView.progress = 100
        delay(50)
        val rid = replayParams
        // The device check picks which of two event paths is logged, and both carry the mission
        // and room ids.
        if (DeviceUtils.useReplayPageEvent()) {
            trackUrlWithDefaultTime("/expose/ReplayPage/enter", "oral_mission_id" to rid.oralMissionId, "room_id" to rid.roomId)
        } else {
            trackUrlWithDefaultTime("/expose/OralLessonReplayPage/enter", "oral_mission_id" to rid.oralMissionId, "room_id" to rid.roomId)
        }
        binding.loadingView.gone()
        binding.backIv.gone()
        moduleManager.aiOralReplayProgressPresenter.toggleDynamicView(true, true)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        moduleManager.replayEngineManager.resumePlay()
        hasStartedPlay = true
    }
}
