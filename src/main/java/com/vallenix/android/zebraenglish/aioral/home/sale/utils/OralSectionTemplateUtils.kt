/*
 * Turns a list of promotion activities with time ranges into UI data. `getCurrentActivityInfoFlow`
 * runs a loop that finds the activity whose range contains the server time, publishes it, and
 * sleeps until the next start or end boundary; a `StateFlow` holds the latest value.
 * `limitTimeTextElementList` builds a server-time tick flow that is paused outside STARTED.
 * `toLimitTimeTextElement` maps each countdown tag to either fixed text or a flow that rewrites a
 * date-like pattern with the time left until `countdownEndTime`. All time readings go through
 * `getNowMillis`.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.vallenix.android.network.storage.NetworkStore
import com.vallenix.android.zebraenglish.aioral.home.sale.data.PromotionActivityInfo
import java.time.Period
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import unnamed.LimitTimeTextElement
import unnamed.LogFactory
import unnamed.OralLogTag

/**
 * 从 PromotionActivityInfo.timeRange 中判断当前时间是否命中某个活动
 */
fun findActivityInfoAt(
    now: Long,
    values: List<PromotionActivityInfo?>?
): PromotionActivityInfo? {
    // Takes the first entry whose range holds `now`, with both ends inclusive, so with overlapping
    // ranges the earlier list entry wins. Entries that are null or lack a range, start or end are
    // skipped. Example: range 1000..2000 matches `now` of 1000 and of 2000 but not 2001. A null or
    // empty list gives null.
    return values?.find { item ->
        val tr = item?.timeRange ?: return@find false
        val start = tr.startTime ?: return@find false
        val end = tr.endTime ?: return@find false
        now in start..end
    }
}

/**
 * 返回一个 StateFlow，当前命中的活动（可能为 null）
 */
fun getCurrentActivityInfoFlow(
    promotionActivityInfos: List<PromotionActivityInfo?>?,
    coroutineScope: CoroutineScope,
): StateFlow<PromotionActivityInfo?> {
    // The starting value is the activity matching now. If none matches, it is a placeholder that
    // copies tag type, tag and tag status from the last list entry and passes null for every other
    // argument. It is null when the list is null or empty.
    val initialActivityInfo = findActivityInfoAt(getNowMillis(), promotionActivityInfos) ?: promotionActivityInfos?.let {
        if (it.isNotEmpty()) {
            val first = it.last()
            PromotionActivityInfo(
                null,
                first?.activityTagType,
                first?.activityTag,
                first?.activityTagStatus,
                null,
                null,
                null,
                null
            )
        } else null
    }
    // The same placeholder built from the last entry, sent once the loop finds no current activity
    // and no future boundary.
    val fakeLastActivityInfo = promotionActivityInfos?.let {
        if (it.isNotEmpty()) {
            val first = it.last()
            PromotionActivityInfo(
                null,
                first?.activityTagType,
                first?.activityTag,
                first?.activityTagStatus,
                null,
                null,
                null,
                null
            )
        } else null
    }
    logger.log("getCurrentActivityInfoFlow enter")
    // The producer loop runs in the caller's scope. `stateIn` with `Eagerly` starts collecting at
    // once, and the resulting `StateFlow` skips values equal to the one it already holds.
    return callbackFlow<PromotionActivityInfo?> {
        val job = coroutineScope.launch {

            while (true) {
                val now = getNowMillis()
                val currentInfo = findActivityInfoAt(now, promotionActivityInfos)
                logger.log("getCurrentActivityInfoFlow: now=$now, current=$currentInfo")
                // `trySend` does not suspend; a value that cannot be delivered is dropped rather
                // than waited on.
                trySend(currentInfo)

                // 计算下一个边界（取所有大于 now 的 startTime / endTime 的最小值）
                val nextBoundary: Long? = promotionActivityInfos?.mapNotNull { item ->
                    item?.timeRange?.let { tr ->
                        val s = tr.startTime?.takeIf { it > now }
                        val e = tr.endTime?.takeIf { it > now }
                        listOfNotNull(s, e)
                    }
                }?.flatten()?.minOrNull()

                // Each branch either ends the loop or delays before the next pass recomputes the
                // match from a fresh server time.
                when {
                    // 当前没有命中，且没有未来边界：发送伪造的最后一个活动并结束
                    currentInfo == null && nextBoundary == null -> {
                        logger.log("getCurrentActivityInfoFlow: no current, no future, send fake last and end")
                        trySend(fakeLastActivityInfo)
                        // Leaving the loop ends the launched job, so the `StateFlow` keeps the
                        // placeholder as its last value.
                        break
                    }

                    // 当前没有命中，等待下一个边界（可能是下一个活动的开始，或当前活动的结束）
                    currentInfo == null && nextBoundary != null -> {
                        // The +1 places the wake-up just past the boundary, because ranges are
                        // inclusive. Example: now=100, boundary=150 gives delay 51, aiming at 151;
                        // a start at 150 is then inside its range and an end at 150 is already
                        // passed.
                        val delayMs =
                            (nextBoundary - now + 1).coerceAtLeast(1) // 至少 1ms
                        logger.log("getCurrentActivityInfoFlow: no current, nextBoundary=$nextBoundary, delay $delayMs ms")
                        delay(delayMs)
                        continue
                    }

                    // 当前已命中：等到它的 endTime 或更早的下一个边界再重新计算（可能切换到其他活动）
                    currentInfo != null -> {
                        val end = currentInfo.timeRange?.endTime
                        if (end == null) {
                            // 无 endTime，直接进入下一轮
                            continue
                        }
                        // `nextBoundary` can be earlier than this activity's end when another
                        // activity starts first, so the delay below uses the smaller of the two.
                        logger.log("getCurrentActivityInfoFlow: have current, current endTime=$end, now=$now")
                        // Wakes 1 ms past endTime or the sooner next boundary, so the next
                        // findActivityInfoAt sees the change.
                        val delayMs = (minOf(end, nextBoundary ?: end) - now + 1).coerceAtLeast(1)
                        delay(delayMs) // 等到此活动结束或下一个边界
                        continue      // 下一轮重新计算“现在命中的活动”
                    }
                }
            }
        }
        // Cancelling the producer job here stops the polling when the flow's collector goes away.
        awaitClose {
            // 当下游结束或取消时，这里会执行；取消子 Job
            job.cancel()
        }
    }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.Eagerly,
        initialValue = initialActivityInfo
    )
}

/**
 * Every time value in this file comes from the server time held by `NetworkStore`, not from the
 * device clock.
 */
fun getNowMillis(): Long {
    return NetworkStore.getInstance().serverTime
}

/**
 * The tag is returned only when `limitCount` is exactly true; false or null yields null.
 */
fun PromotionActivityInfo.getLimitCountTagIfLimited(): String? {
    return if (limitCount == true) { limitCountTag } else null
}

/**
 * A custom getter with no backing field, so each use of `logger` calls `createBizTree` again.
 */
val logger get() = LogFactory.createBizTree(OralLogTag())

/**
 * 创建限时文本元素列表
 */
fun PromotionActivityInfo.limitTimeTextElementList(
    coroutineScope: CoroutineScope,
    lifecycle: Lifecycle,
): List<LimitTimeTextElement> {
    // Ticks are aligned to whole seconds so the countdown text changes on the second boundary
    // instead of drifting. The 500 ms polling then keeps the shown second close to the real one.
    val nowFlow = callbackFlow {
        val job = coroutineScope.launch {
            try {
                trySend(getNowMillis())
            } catch (e: Throwable) {
            }

            // 先精确对齐到下一个整秒
            val msToNextSecond = (1000L - (getNowMillis() % 1000L)).coerceAtLeast(1)
            delay(msToNextSecond)

            // 在整秒上产生第一拍
            trySend(getNowMillis())

            // 以 500ms 频率轮询
            while (true) {
                delay(500)
                trySend(getNowMillis())
            }
        }
        // This fires when `flowWithLifecycle` stops collecting below STARTED; collection resumes
        // with a fresh job and an immediate tick.
        awaitClose {
            job.cancel()
        }
    }.flowWithLifecycle(
        lifecycle = lifecycle,
        minActiveState = Lifecycle.State.STARTED,
    )

    // Every element built for this activity shares this one tick flow, but each collector starts
    // its own producer.
    return toLimitTimeTextElement(this, nowFlow)
}

/**
 * 创建限时文本元素flow
 */

fun toLimitTimeTextElement(
    activityInfo: PromotionActivityInfo,
    nowFlow: Flow<Long>,
): List<LimitTimeTextElement> {
    // Compared with `getNowMillis` values, so it is epoch milliseconds on the server clock.
    val countdownEndTime = activityInfo.countdownEndTime

    // Each tag yields exactly one element, so positions line up with `countdownTags`. A null tag
    // list yields an empty list, and a null tag or an unknown type yields empty fixed text.
    return activityInfo.countdownTags?.map { countdownTag ->
        when (countdownTag?.type) {
            "plain" -> LimitTimeTextElement(flowOf(countdownTag.content.orEmpty()), false)

            "timeFormat" -> {
                if (countdownEndTime == null) return@map LimitTimeTextElement(flowOf(""), false)
                val pattern = countdownTag.content
                if (pattern == null) return@map LimitTimeTextElement(flowOf(""), false)

                val displayFlow = nowFlow.map { nowMillis ->
                    // 1) 计算剩余时长（到点清零）
                    var remainingMonths = 0
                    var remainingDays = 0
                    var remainingHours = 0
                    var remainingMinutes = 0
                    var remainingSeconds = 0
                    var totalDays = 0
                    // Once the end time is not after now, every field stays 0, so the pattern
                    // renders zeros and not negative values.
                    if (countdownEndTime > nowMillis) {
                        val zone = ZoneId.systemDefault()
                        val nowZdt = java.time.Instant.ofEpochMilli(nowMillis).atZone(zone)
                        val endZdt = java.time.Instant.ofEpochMilli(countdownEndTime).atZone(zone)
                        if (endZdt.isAfter(nowZdt)) {
                            // 使用 Period 与 Duration 计算差值
                            val period = Period.between(nowZdt.toLocalDate(), endZdt.toLocalDate())
                            var y = period.years.coerceAtLeast(0)
                            var mo = period.months.coerceAtLeast(0)
                            var d = period.days.coerceAtLeast(0)

                            // 对齐后若超过结束时间则逐天回退
                            var aligned =
                                nowZdt.plusYears(y.toLong()).plusMonths(mo.toLong()).plusDays(d.toLong())
                            // In the example, 10 Jan 22:00 plus 1 day is 11 Jan 22:00, past the
                            // end. One step back gives 10 Jan 22:00, so d becomes 0 and the 10
                            // hours left move into the Duration.
                            while (aligned.isAfter(endZdt)) {
                                aligned = aligned.minusDays(1)
                                val p = Period.between(nowZdt.toLocalDate(), aligned.toLocalDate())
                                y = p.years.coerceAtLeast(0)
                                mo = p.months.coerceAtLeast(0)
                                d = p.days.coerceAtLeast(0)
                            }

                            val dur = java.time.Duration.between(aligned, endZdt)
                            // Years are folded into months because the patterns show years only as
                            // literal text.
                            remainingMonths = y * 12 + mo
                            remainingDays = d
                            // The modulo keeps each field within its unit: hours 0–23, minutes and
                            // seconds 0–59.
                            remainingHours = (dur.toHours() % 24).toInt()
                            remainingMinutes = (dur.toMinutes() % 60).toInt()
                            remainingSeconds = (dur.seconds % 60).toInt()
                            // Whole days between the two zoned times; in the example above, 10
                            // hours gives 0.
                            totalDays = java.time.temporal.ChronoUnit.DAYS.between(nowZdt, endZdt).toInt()
                        }
                    }
                    // 2) 天数默认取总天数差；当 pattern 含 M/MM 时，改用扣除月份后的剩余天数
                    var absoluteDays = totalDays
                    // True only if some run of `M` has length 1 or 2. Runs like `MMM` are left as
                    // literal text and do not trigger this. With a month token present, days show
                    // the remainder after whole months; otherwise they show the full day count, so
                    // "dd" can exceed 99.
                    if (run {
                            var i = 0
                            var hasSingleM = false
                            while (i < pattern.length) {
                                if (pattern[i] == 'M') {
                                    var j = i
                                    while (j < pattern.length && pattern[j] == 'M') j++
                                    if ((j - i) == 1 || (j - i) == 2) {
                                        hasSingleM = true; break
                                    }
                                    i = j
                                } else {
                                    i++
                                }
                            }
                            hasSingleM
                        }) {
                        absoluteDays = remainingDays
                    }

                    // 3) 逐段替换 pattern 的日期/时间令牌
                    val sb = StringBuilder()
                    var i = 0
                    // Walks the pattern one run of a repeated letter at a time. `i` ends each run
                    // on the first different character, so every character is consumed once.
                    while (i < pattern.length) {
                        val c = pattern[i]
                        if (c == 'y' || c == 'M' || c == 'd' || c == 'H' || c == 'm' || c == 's') {
                            val start = i
                            while (i < pattern.length && pattern[i] == c) i++
                            val count = i - start // 该段连续字母数量
                            when (c) {
                                'y' -> {
                                    // y 段原样输出
                                    sb.append(pattern.substring(start, i))
                                }

                                'M' -> {
                                    // M/MM 替换为月数，更长的原样输出
                                    if (count == 1 || count == 2) {
                                        // Example: 3 months left renders "3" for `M` and "03" for
                                        // `MM`. `padStart` only pads, so values of 100 or more
                                        // keep all their digits.
                                        val v = remainingMonths.toString()
                                        when (count) {
                                            1 -> sb.append(v)
                                            2 -> sb.append(v.padStart(2, '0'))
                                        }
                                    } else {
                                        sb.append(pattern.substring(start, i))
                                    }
                                }

                                'd' -> {
                                    // 天
                                    val v = absoluteDays
                                    // Run lengths 1 and 2 give unpadded and two-digit values; any
                                    // longer run is copied unchanged. The same rule applies to
                                    // hours, minutes and seconds below.
                                    when (count) {
                                        1 -> sb.append(v.toString())
                                        2 -> sb.append(v.toString().padStart(2, '0'))
                                        else -> sb.append(pattern.substring(start, i))
                                    }
                                }

                                'H' -> {
                                    // 时
                                    val v = remainingHours
                                    when (count) {
                                        1 -> sb.append(v.toString())
                                        2 -> sb.append(v.toString().padStart(2, '0'))
                                        else -> sb.append(pattern.substring(start, i))
                                    }
                                }

                                'm' -> {
                                    // 分
                                    val v = remainingMinutes
                                    when (count) {
                                        1 -> sb.append(v.toString())
                                        2 -> sb.append(v.toString().padStart(2, '0'))
                                        else -> sb.append(pattern.substring(start, i))
                                    }
                                }

                                's' -> {
                                    // 秒
                                    val v = remainingSeconds
                                    when (count) {
                                        1 -> sb.append(v.toString())
                                        2 -> sb.append(v.toString().padStart(2, '0'))
                                        else -> sb.append(pattern.substring(start, i))
                                    }
                                }
                            }
                        } else {
                            // Characters outside y, M, d, H, m and s, including digits and spaces,
                            // pass through unchanged.
                            sb.append(c)
                            i++
                        }
                    }
                    val finalText = sb.toString()
                    logger.log("toLimitTimeTextElement: now=${nowMillis}, end=${countdownEndTime}, formatted=$finalText")
                    finalText
                }
                // Only `timeFormat` tags with both an end time and a pattern produce a ticking
                // flow and pass true as the second argument; every other path passes false.
                LimitTimeTextElement(
                    displayFlow,
                    true,
                )
            }

            else -> LimitTimeTextElement(flowOf(""), false)
        }
    }.orEmpty()
}
