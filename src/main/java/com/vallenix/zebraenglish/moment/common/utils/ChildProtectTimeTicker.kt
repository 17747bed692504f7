/*
 * Each call counts ten seconds of use and decides whether a lock is needed; it never performs the
 * lock itself. The first block advances a session counter and posts an eye protect event at every
 * full cycle. The second block saves the time and running total, then sets isNeeLock for either
 * the night window or an exceeded daily limit. Both blocks read and write the shared state in
 * ChildProtectManager. The night window check runs only while isProtectActive is false.
 */
package com.vallenix.zebraenglish.moment.common.utils

import android.content.Context
import androidx.core.content.edit
import com.vallenix.zebraenglish.moment.common.data.ZebraEyeProtectEvent
import org.greenrobot.eventbus.EventBus
import unnamed.AppContextUtils
import unnamed.BooleanToStringHelper
import unnamed.LogFormatter
import unnamed.TreeLogger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

// 处理时间轮询的逻辑
internal object ChildProtectTimeTicker : () -> Unit {
    override fun invoke() {
        if (!ChildProtectManager.isLocked && !ChildProtectManager.isNightProtect) {
            // With lockDuration 900, the remainder is zero at 900, 1800 and so on, so an event is
            // posted once per 900 counted seconds. The `> 0` test stops an event at the very first
            // call.
            val secondsInCycle = ChildProtectManager.sessionStartTime % ChildProtectManager.lockDuration
            
            // 每满一个连续使用周期，发送护眼提醒事件
            if (secondsInCycle == 0L && ChildProtectManager.sessionStartTime > 0) {
                EventBus.getDefault().post(ZebraEyeProtectEvent())
            }
            
            // 时间累加10秒
            ChildProtectManager.sessionStartTime += 10
        }

        // 未锁定时累计使用时长，并判断是否需要锁定
        if (!ChildProtectManager.isLocked) {
            TreeLogger.tree
                .log(
                    LogFormatter.tagged(TreeLogger.tree, "ZebraVideoChildrenProtectUtilTag", "totalUseDuration=")
                        .append(ChildProtectManager.totalUseDuration)
                        .append("  duration=")
                        .append(ChildProtectManager.maxUseDuration)
                        .toString()
                )

            AppContextUtils.getAppContext()?.let { ctx ->
                ctx.getSharedPreferences("zebra_video_children_protect", Context.MODE_PRIVATE)
                    .edit {
                        putLong("current_time", System.currentTimeMillis())
                    }
                // The total is saved before the ten seconds are added, so the stored value is
                // always one call behind the in-memory total.
                ChildProtectManager.saveTotalUseDuration(ctx)
                ChildProtectManager.totalUseDuration = ChildProtectManager.totalUseDuration + 10L

                // ---- 计算保护模式部分 ----
                val now = ChildProtectManager.timeFormat.parse(ChildProtectManager.timeFormat.format(Date())) as Date
                var timeProtectTime = false
                if (!ChildProtectManager.isProtectActive) {
                    // The string built from nightStartHour minus one becomes the window's begin,
                    // and the nightEndHour string becomes its end. For 22 and 6 this gives a
                    // window from 21:59:00 to 06:00:00.
                    val endTime = BooleanToStringHelper.appendAndBuild(ChildProtectManager.nightStartHour - 1L, ":59:00", StringBuilder())
                    val startTime = BooleanToStringHelper.appendAndBuild(ChildProtectManager.nightEndHour, ":00:00", StringBuilder("0"))
                    val dateFormat = SimpleDateFormat("HH:mm:ss")
                    val nowCalendar = Calendar.getInstance()
                    val beginCalendar = Calendar.getInstance()
                    val endCalendar = Calendar.getInstance()
                    var parsed = true
                    try {
                        // All three values are parsed from bare HH:mm:ss text, so they fall on the
                        // same day and compare by time of day only.
                        nowCalendar.time = dateFormat.parse(dateFormat.format(now))
                        beginCalendar.time = dateFormat.parse(endTime)
                        endCalendar.time = dateFormat.parse(startTime)
                    } catch (e: ParseException) {
                        // 解析失败时跳过夜间时段判断
                        parsed = false
                    }
                    if (parsed) {
                        val beginHour = beginCalendar[Calendar.HOUR_OF_DAY]
                        val endHour = endCalendar[Calendar.HOUR_OF_DAY]
                        // 结束时刻不晚于开始时刻时，夜间时段跨越零点
                        if (!(endCalendar.after(beginCalendar) ||
                            (beginHour == endHour && endCalendar[Calendar.MINUTE] > beginCalendar[Calendar.MINUTE]) ||
                            (beginHour == endHour && endCalendar[Calendar.MINUTE] == beginCalendar[Calendar.MINUTE] && endCalendar[Calendar.SECOND] > beginCalendar[Calendar.SECOND]))) {
                            // If the end is not later than the begin, the window crosses midnight
                            // and is split in two parts. With 21:59:00 to 06:00:00, 23:00 falls in
                            // the part after the begin and 03:00 in the part before the end. All
                            // bounds are exclusive.
                            val beginCal2 = beginCalendar.clone() as Calendar
                            val endCal2 = endCalendar.clone() as Calendar
                            beginCal2[Calendar.HOUR_OF_DAY] = 0
                            beginCal2[Calendar.MINUTE] = 0
                            beginCal2[Calendar.SECOND] = 0
                            endCal2[Calendar.HOUR_OF_DAY] = 23
                            endCal2[Calendar.MINUTE] = 59
                            endCal2[Calendar.SECOND] = 59
                            val beforeEnd = nowCalendar.after(beginCal2) && nowCalendar.before(endCalendar)
                            val afterBegin = nowCalendar.after(beginCalendar) && nowCalendar.before(endCal2)
                            timeProtectTime = (beforeEnd || afterBegin)
                        } else {
                            timeProtectTime = (nowCalendar.after(beginCalendar) && nowCalendar.before(endCalendar))
                        }
                        if (timeProtectTime) {
                            ChildProtectManager.isNeeLock = true
                            ChildProtectManager.isNightProtect = true
                            // Returning here skips the daily limit check, so a night lock always
                            // takes priority over a limit lock.
                            return
                        }
                    }
                }

                // The check is strictly greater than. With maxUseDuration 900, the lock is flagged
                // once the total reaches 910. Nothing here resets isNeeLock.
                if (ChildProtectManager.totalUseDuration > ChildProtectManager.maxUseDuration) {
                    ChildProtectManager.isNeeLock = true
                    ChildProtectManager.isNightProtect = false
                }
            }
        }
    }
}
