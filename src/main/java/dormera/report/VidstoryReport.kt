package dormera.report

import com.zensazo.android.common.data.BaseData

/**
 * Unlike PicbookReport, this has no version, updatedTime or type fields.
 */
class VidstoryReport : BaseData() {
    var vidstoryId: Long = 0
    var userId: Int = 0
    var starCount: Int = 0
    var speakTimes: Int = 0

    // Score is not kept for video stories: always reads 0 and ignores writes
    var score: Double
        get() = 0.0
        set(value) {}
    var pageReports: List<PageRepeatReport>? = null
    var allReports: List<PageRepeatReport>? = null
    var createdTime: Long = 0
    var missionId: Int = 0
    var id: Long = 0
    var chapterSessionId: String? = null
}
