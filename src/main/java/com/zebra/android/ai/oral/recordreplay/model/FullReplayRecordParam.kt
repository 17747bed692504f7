/*
 * Describes a recording of the whole replay on the full screen. Config checks are passed to
 * recordConfig, and the parameter check only limits the replay length. The split always returns
 * one range, from zero to the given duration.
 */
package com.zebra.android.ai.oral.recordreplay.model

import com.zensazo.android.common.data.BaseData
import com.zebra.android.ai.oral.recordreplay.ex.RecordTimeTooLongException
import com.zebra.android.ai.oral.usecase.engine.EngineReplayUseCase

/**
 * 单个回放全部录制参数
 *
 * @property roomId 教室id
 * @property recordConfig 录制参数
 */
data class FullReplayRecordParam(
    override var roomId: Int,
    override var recordConfig: RecordScreenConfig = RecordScreenConfig()
) : BaseData(), ReplayRecordParam {

    override val recordArea: RecordAreaType = RecordAreaType.FULL_SCREEN



    override fun checkConfig() {
        recordConfig.checkConfig()
    }

    override fun checkParam(
        classStartTime: Long, replayDuration: Long, engineReplayUseCase: EngineReplayUseCase
    ) {
        // 检查回放时长是否超过3600秒，否则抛异常
        if (replayDuration >= MAX_DURATION) {
            // Because the comparison is >=, a replay of exactly 3,600,000 ms is rejected as well
            // as any longer one.
            throw RecordTimeTooLongException(
                "Full record time is too long: $replayDuration ms. " +
                        "Maximum allowed is $MAX_DURATION ms.",
                null
            )
        }
    }

    override fun splitTimeRange(
        classStartTime: Long, duration: Long, engineReplayUseCase: EngineReplayUseCase
    ): List<Pair<Long, Long>> {
        return listOf(0L to duration)
    }


    companion object {
        /**
         * 60 × 60 × 1000 = 3,600,000 ms, which is one hour.
         */
        private const val MAX_DURATION = 60 * 60 * 1000L
    }

}
