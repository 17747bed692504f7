/*
 * Describes one daily time slot from fromHour:fromMin to endHour:endMin and tests whether a
 * Calendar's hour and minute fall inside it, with both ends included. A slot whose start is not
 * strictly before its end takes the wrap-past-midnight branch.
 */
package com.vallenix.android.zebraenglish.lesson.data

import com.zensazo.android.common.data.BaseData
import java.util.Calendar

data class RestData(
        val fromHour: Int,
        val fromMin: Int,
        val endHour: Int,
        val endMin: Int) : BaseData() {

    fun inTimeSlot(calendar: Calendar): Boolean {
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMin = calendar.get(Calendar.MINUTE)
        // A start strictly before the end is a same-day slot. For 21:30–22:15 at 22:10, the hour
        // is not 21 but equals 22, so 10 <= 15 returns true.
        if (fromHour < endHour || (fromHour == endHour && fromMin < endMin)) {
            if (currentHour == fromHour) {
                return currentMin >= fromMin && (currentHour != endHour || currentMin <= endMin)
            } else if (currentHour == endHour) {
                return currentMin <= endMin
            } else {
                return currentHour in fromHour..endHour
            }
        } else {
            // The slot wraps past midnight
            if (currentHour == fromHour) {
                return currentMin >= fromMin
            } else if (currentHour == endHour) {
                return currentMin <= endMin
            } else {
                // Hours other than the start and end hours match if they lie from fromHour to 23
                // or from 0 to endHour; for 22:00–06:00, 02:40 matches through the second range.
                return currentHour in fromHour..LAST_HOUR || currentHour in FIRST_HOUR..endHour
            }
        }
    }

    /**
     * Bounds of Calendar.HOUR_OF_DAY, used to split a wrapped slot into its evening and morning
     * parts.
     */
    companion object {
        const val FIRST_HOUR = 0
        const val LAST_HOUR = 23
    }
}
