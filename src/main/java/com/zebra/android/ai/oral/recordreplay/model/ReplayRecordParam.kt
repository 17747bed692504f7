package com.zebra.android.ai.oral.recordreplay.model

import com.zebra.android.ai.oral.usecase.engine.EngineReplayUseCase

/**
 * What a replay recording is asked for (a highlight's range or a whole replay): the room, the area
 * and the video settings, and how the replay's time is checked and cut into segments.
 */
interface ReplayRecordParam {
    val roomId: Int
    val recordConfig: RecordScreenConfig
    val recordArea: RecordAreaType
    val monitorReplay: Boolean get() = false
    val businessId: String? get() = null
    val videoFps: Int get() = recordConfig.videoFrameRate
    val videoWidth: Int? get() = recordConfig.width

    /** The longest total recording allowed; 0 or less means the default. */
    val maxRecordDurationMs: Long get() = 0L

    fun calcTargetWidthHeight(originalWidth: Int, originalHeight: Int): Pair<Int, Int> =
        recordConfig.calcTargetWidthHeight(originalWidth, originalHeight)

    fun checkConfig()

    fun checkParam(classStartTime: Long, replayDuration: Long, engineReplayUseCase: EngineReplayUseCase)

    fun splitTimeRange(classStartTime: Long, duration: Long, engineReplayUseCase: EngineReplayUseCase): List<Pair<Long, Long>>
}
