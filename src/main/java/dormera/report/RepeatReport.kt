/*
 * Generic repeat-reading report for a picture book or a video story, chosen by resourceType. Each
 * converter returns null unless resourceType matches, so at most one yields a report. Each copies
 * the shared fields, widens resourceId to Long and takes the session id from PagePoolStore.
 */
package dormera.report

import com.zensazo.android.common.data.BaseData
import unnamed.DefaultValues
import unnamed.PagePoolStore

class RepeatReport : BaseData() {
    var id: Long = 0
    var userId: Int = 0
    var resourceId: Int = 0
    var version: Int = 0
    var starCount: Int = 0
    var score: Double = 0.0
    var speakTimes: Int = 0
    var pageReports: List<PageRepeatReport>? = null
    var allReports: List<PageRepeatReport>? = null
    var createdTime: Long = 0
    var updatedTime: Long = 0
    var missionId: Int = 0
    /**
     * Defaults to TYPE_PICBOOK, so an unset report converts only through toPicbookReport.
     */
    var resourceType: Int = TYPE_PICBOOK
    var name: String = ""
    var imageUrl: String = ""

    companion object {
        const val TYPE_PICBOOK = 1
        const val TYPE_VIDSTORY = 2
    }

    /**
     * name, imageUrl, essayId, type and englishReportExt are not copied and keep PicbookReport's
     * defaults.
     */
    fun toPicbookReport(): PicbookReport? {
        if (resourceType != TYPE_PICBOOK) return null
        val report = PicbookReport()
        report.id = id
        report.userId = userId
        report.picbookId = resourceId.toLong()
        report.version = version
        report.starCount = starCount
        report.score = score
        report.speakTimes = speakTimes
        report.pageReports = pageReports
        report.allReports = allReports
        report.createdTime = createdTime
        report.updatedTime = updatedTime
        report.missionId = missionId
        val defaultValue = DefaultValues.defaultValue
        // The session id comes from the page parameters, not from this report.
        report.chapterSessionId = PagePoolStore.findPageParam("sessionId")
        return report
    }

    /**
     * Unlike toPicbookReport, this does not copy version or updatedTime, because VidstoryReport
     * has neither field, and its score setter discards the copied score.
     */
    fun toVidstoryReport(): VidstoryReport? {
        if (resourceType != TYPE_VIDSTORY) return null
        val report = VidstoryReport()
        report.id = id
        report.userId = userId
        report.vidstoryId = resourceId.toLong()
        report.starCount = starCount
        report.score = score
        report.speakTimes = speakTimes
        report.pageReports = pageReports
        report.allReports = allReports
        report.createdTime = createdTime
        report.missionId = missionId
        val defaultValue = DefaultValues.defaultValue
        report.chapterSessionId = PagePoolStore.findPageParam("sessionId")
        return report
    }
}
