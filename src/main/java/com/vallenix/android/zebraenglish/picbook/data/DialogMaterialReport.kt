/*
 * Mutable data holder for a dialog material report: ids, stars, a score, a creation time, a speak
 * count, a finished flag, and per-page and full lists of PageRepeatReport, either of which may be
 * null.
 */
package com.vallenix.android.zebraenglish.picbook.data

import com.zensazo.android.common.data.BaseData
import dormera.report.PageRepeatReport

class DialogMaterialReport : BaseData() {
    var id: Long = 0
    var chapterSessionId: String? = null
    var missionId: Int = 0
    var dialogMaterialId: Long = 0
    var userId: Int = 0
    var starCount = 0
    var score = 0.0
    var pageReports: List<PageRepeatReport>? = null
    var allReports: List<PageRepeatReport>? = null
    var createdTime: Long = 0
    var speakTimes: Int = 0
    var finished: Boolean = false
}
