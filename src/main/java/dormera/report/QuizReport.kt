/*
 * Quiz attempt report: id is fixed at construction, while every other field, including the
 * nullable question reports, stays mutable.
 */
package dormera.report

import com.vallenix.android.zebraenglish.episode.data.QuestionReport
import com.zensazo.android.common.data.BaseData

class QuizReport(val id: Long = 0) : BaseData() {
    var userId: Int = 0
    var quizId: Long = 0
    var speakTimes: Int = 0
    var starCount: Int = 0
    var questionReports: MutableList<QuestionReport>? = null
    var resourceUrls: MutableList<String>? = null
    var chapterSessionId: String? = null
}
