/*
 * Describes a highlight recording of part of a class, given as absolute start and end times plus
 * ranges to skip. checkParam converts all of these times into replay time through
 * engineReplayUseCase and requires them to be in order. splitTimeRange turns the same data into
 * the replay-time segments to record. Both methods treat times as offsets from classStartTime, so
 * they need the same class start value.
 */
package com.zebra.android.ai.oral.recordreplay.model

import com.zensazo.android.common.data.BaseData
import com.zebra.android.ai.oral.replay.model.NewEpisodeReplayInfo
import com.zebra.android.ai.oral.usecase.engine.EngineReplayUseCase

/**
 * 高光回放录制
 *
 */
data class HighlightRecordParam(
    override var roomId: Int,
    /**
     * 录制开始时间
     */
    var startTime: Long,
    /**
     * 录制结束时间
     */
    var endTime: Long,
    /**
     * 录制过程中需要跳过（不录制）的时间范围
     */
    var excludedTimeRanges: List<ExcludedTimeRange>,
    override var recordArea: RecordAreaType,
    override var recordConfig: RecordScreenConfig,
    override var monitorReplay: Boolean = false,
    override var businessId: String? = null,
) : BaseData(), ReplayRecordParam {


    companion object {}


    override fun checkConfig() {
        recordConfig.checkConfig()
    }


    override fun checkParam(
        classStartTime: Long, replayDuration: Long, engineReplayUseCase: EngineReplayUseCase
    ) {
        fun pushTimeStamp(
            list: MutableList<Long>,
            eruc: EngineReplayUseCase,
            classStartTime: Long,
            time: Long
        ) {
            // The local time shadows the parameter: the absolute time is first made an offset from
            // classStartTime and then converted with toReplayTime.
            val time = eruc.toReplayTime(time - classStartTime)
            list.add(time)
        }

        val allTimeStamp = mutableListOf<Long>()

        pushTimeStamp(allTimeStamp, engineReplayUseCase, classStartTime, classStartTime)
        pushTimeStamp(allTimeStamp, engineReplayUseCase, classStartTime, startTime)
        (excludedTimeRanges.sortedBy { it.startTime }).forEach {
            pushTimeStamp(allTimeStamp, engineReplayUseCase, classStartTime, it.startTime)
            pushTimeStamp(allTimeStamp, engineReplayUseCase, classStartTime, it.endTime)
        }
        pushTimeStamp(allTimeStamp, engineReplayUseCase, classStartTime, endTime)
        // replayDuration is added unconverted as the upper bound. For example, offsets 0, 2000,
        // 3000, 4000 and 7000 must map to non-decreasing values, and the last of them must not
        // exceed replayDuration.
        allTimeStamp += replayDuration

        // 判断时间段合法性（校验开始时间 <= 结束时间）
        for (i in 0..<allTimeStamp.size - 1) {
            // Equal neighbours pass, so empty or touching excluded ranges are allowed; any
            // decrease throws IllegalArgumentException.
            if (!(allTimeStamp[i] <= allTimeStamp[i + 1])) {
                throw IllegalArgumentException("Invalid time range: ${allTimeStamp[i]} -> ${allTimeStamp[i + 1]}")
            }
        }
    }

    override fun splitTimeRange(
        classStartTime: Long, duration: Long, engineReplayUseCase: EngineReplayUseCase
    ): List<Pair<Long, Long>> {
        val replayInfo: NewEpisodeReplayInfo? = engineReplayUseCase.replayInfo.value
        // When replayInfo is clean, the excluded ranges are ignored and one range from startTime
        // to endTime is used.
        val result = (if (replayInfo != null && replayInfo.clean) {
            // 直接添加完整时间段（不考虑excludedTimeRanges）
            listOf((startTime - classStartTime) to (endTime - classStartTime))
        } else {
            // 处理有excludedTimeRanges的情况
            // 对excludedTimeRanges按开始时间排序
            val sortedExcluded = excludedTimeRanges.sortedBy { it.startTime }
            // 生成有效时间段排除不需要录制的时间段
            val validSegments = mutableListOf<Pair<Long, Long>>()
            // 存储所有时间分段点
            val allPoints = mutableListOf<Long>()
            allPoints.add(startTime - classStartTime)
            sortedExcluded.forEach { excluded ->
                allPoints.add(excluded.startTime - classStartTime)
                allPoints.add(excluded.endTime - classStartTime)
            }
            allPoints.add(endTime - classStartTime)

            // allPoints always has an even size: start, two points per exclusion, then end.
            // Pairing index i with i + 1 in steps of 2 therefore gives the gaps around the
            // exclusions. For example, start 2000, exclusion 3000–4000 and end 7000 give 2000–3000
            // and 4000–7000.
            for (i in 0 until allPoints.size step 2) {
                val start = allPoints[i]
                val end = allPoints[i + 1]
                // 过滤掉开始时间与结束时间相同的段落
                if (start != end) {
                    validSegments.add(start to end)
                }
            }
            validSegments
        }).map {
            // 将时间范围映射到实际回放时间
            val start = engineReplayUseCase.toReplayTime(it.first)
            val end = engineReplayUseCase.toReplayTime(it.second)
            start to end
        }.fold(mutableListOf<Pair<Long, Long>>()) { acc, pair ->
            // 合并相邻的时间段
            if (acc.isEmpty()) {
                acc.add(pair)
            } else {
                val lastPair = acc.last()
                // Segments that overlap or touch after mapping are joined and keep the larger end.
                if (lastPair.second >= pair.first) {
                    // 合并当前段到最后一段
                    acc[acc.size - 1] = lastPair.first to maxOf(lastPair.second, pair.second)
                } else {
                    acc.add(pair)
                }
            }
            acc
        }
        // If every segment had equal start and end, the result is empty and require throws
        // IllegalArgumentException.
        require(result.isNotEmpty()) {
            "No valid time range found for highlight record."
        }
        return result
    }


}
