/*
 * Mutable record of one picture-book attempt, holding scores, page reports, timestamps and session
 * data. RepeatReport.toPicbookReport builds one by copying a generic repeat report's fields.
 */
package dormera.report

import com.zensazo.android.common.data.BaseData

class PicbookReport : BaseData() {

    var id: Long = 0
    var userId: Int = 0
    var version: Int = 0
    var picbookId: Long = 0
    var starCount: Int = 0
    var score: Double = 0.0
    var speakTimes: Int = 0
    var pageReports: List<PageRepeatReport>? = null
    var allReports: List<PageRepeatReport>? = null
    var createdTime: Long = 0
    var updatedTime: Long = 0
    var essayId: Long = 0
    var missionId: Int = 0
    var type: Int = 0
    var name: String = ""
    var imageUrl: String = ""
    var chapterSessionId: String? = null
    var englishReportExt: EnglishReportExt? = null
    var finished: Boolean = false

    /**
     * Derived value that always returns updatedTime, so createdTime never affects it.
     */
    val time: Long
        get() = updatedTime

    companion object {
        /**
         * Neither constant is 0, so the default type of 0 matches neither.
         */
        const val TYPE_READ = 2
        const val TYPE_PLAY = 1
    }
}
