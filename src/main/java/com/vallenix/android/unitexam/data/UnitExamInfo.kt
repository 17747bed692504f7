/*
 * Holds one exam record as mutable fields that default to -1 or 0 when unknown. Nested enums map
 * named card types, statuses and exam types to their integer codes.
 */
package com.vallenix.android.unitexam.data

import com.zensazo.android.common.data.BaseData

class UnitExamInfo(
    var examId: Long = -1,
    var examType: Int = 0,
    var subject: Int = -1,
    var imageUrl: String? = null,
    var startTime: Long = -1,
    var endTime: Long = -1,
    var status: Int = -1,
    var currentTime: Long = -1,
    var examUserCardType: UnitExamCardType = UnitExamCardType.FORMAL_MISSION,
    var missionId: Int = -1,
    var date: Int = 0,
) : BaseData() {

    enum class UnitExamCardType(val value: Int) {
        FORMAL_MISSION(1),
        LOCKED_MISSION(2),
        FINISHED_FORMAL_MISSION(3),
        MAKE_UP_MISSION(4);
    }

    /**
     * Declaration order is not numeric: WAITING_REPORT_AFTER_SUBMIT (5) comes before
     * TO_MAKE_UP_EXAM (4), so an entry's ordinal differs from its value.
     */
    enum class Status(val value: Int) {
        UNDEFINED(-1),
        WAITING_FOR_EXAM(1),
        CAN_ATTEND_EXAM(2),
        FORBID_ENTER(3),
        WAITING_REPORT_AFTER_SUBMIT(5),
        TO_MAKE_UP_EXAM(4),
        REPORT_READY(6),
        WAITING_FOR_REPORT(7),
        CAN_ENTER_MAKE_UP_EXAM(8),
        TURN_AROUND_FOR_REPORT(9),
        WAITING_FOR_EXAM_COUNT_DOWN(10),
    }

    enum class UnitExamType(val value: Int) {
        FORMAL(1),
        MAKE_UP(2),
    }

    companion object
}
