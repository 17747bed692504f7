/*
 * Arms a webapp recording: it prepares the webapp and starts the recorder, checks that the
 * recording is still armed, then resumes replay playback. The caller's flags record which steps
 * took effect.
 */
package com.zebra.android.ai.oral.recordreplay

import android.view.View
import com.zebra.android.ai.oral.replay.AiOralReplayEngineManager
import kotlinx.coroutines.flow.StateFlow
import kotlin.jvm.internal.Ref
import unnamed.BarrierDeps

internal suspend fun RecordHelper.armedRecording(
    jsViewReadyState: StateFlow<Boolean>,
    barrierDeps: BarrierDeps,
    recordInfo: RecordHelper.RecordInfo,
    webViewRoot: View,
    aiOralReplayEngineManager: AiOralReplayEngineManager,
    playbackPausedForStart: Ref.BooleanRef,
    recorderStarted: Ref.BooleanRef,
): RecordHelper.ArmedWebappRecording {
    return prepareWebappAndStartRecorder(
        jsViewReadyState,
        barrierDeps,
        recordInfo,
        webViewRoot,
    ) {
        startRecording(recordInfo).also { started ->
            if (started) {
                // The flag is raised only when startRecording reports success. It is never reset
                // here.
                recorderStarted.element = true
            }
        }
    }.also { armed ->
        ensureStillArmed(
            armed.sample,
            armed.invalidation,
            jsViewReadyState,
            barrierDeps,
            checkNotNull(monitor),
            "immediately before playback resume"
        )
        aiOralReplayEngineManager.resumePlay()
        // This is cleared only after resumePlay returns, so the flag stays true if resuming
        // throws.
        playbackPausedForStart.element = false
    }
}
