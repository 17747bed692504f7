package com.vallenix.android.zebraenglish.aioral.home.mission.view

import unnamed.trackUrlWithDefaultTime

/** A tap on the highlighted words of a study-list notice. */
internal class NotcieHighlight(val clickType: String, val noticeId: String?, val noticeType: Int)

/** The study list's click events, logged through the app's tracking. */
internal object UBT {
    fun click(event: NotcieHighlight) = trackUrlWithDefaultTime(
        "/click/StudyPageNotice/highlight",
        "click_type" to event.clickType, "notice_id" to event.noticeId, "notice_type" to event.noticeType
    )
}
