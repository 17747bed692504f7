/*
 * Holds a reminder's interval, title, message and optional list of rest slots, and reports whether
 * a Calendar time falls in any of those slots.
 */
package com.vallenix.android.zebraenglish.lesson.data

import com.zensazo.android.common.data.BaseData
import java.util.Calendar

data class NightRestReminderTime(
        val interval: Int,
        val title: String?,
        val message: String?,
        val data: List<RestData>?) : BaseData() {

    fun inTimeSlot(calendar: Calendar): Boolean {
        // A null slot list means no slot matches, so the result is false.
        return data?.any { it.inTimeSlot(calendar) } ?: false
    }
}
