/*
 * Pairs a raw condition string with a duration, and maps the string to a ConditionType each time
 * it is read.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

data class Condition(val condition: String?, val duration: Long) : BaseData() {
    /**
     * Matching is exact and case-sensitive, so "StartSpeak" or a null condition gives UNKNOWN.
     */
    val conditionType
        get() = when (condition) {
            "startSpeak" -> ConditionType.START_SPEAK
            "userIdle" -> ConditionType.USER_IDLE
            "finishSpeak" -> ConditionType.FINISH_SPEAK
            "default" -> ConditionType.DEFAULT
            else -> ConditionType.UNKNOWN
        }
}
