/*
 * Gives each popup kind an int code, from UNKNOWN at 0 up to 5.
 */
package com.zebra.pedia.course.data

enum class EncyclopediaPopType(val type: Int) {
    UNKNOWN(0),
    FIRST_COURSE_FINISH_QUOTE(1),
    CARD_SET_ALERT_PURCHASE_TO_UNLOCK(2),
    NEW_COURSE(3),
    EVALUATE(4),
    FIRST_COURSE_FINISH_MIND_MAP(5)
}
