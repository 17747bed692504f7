/*
 * Per-item player score; index and knowledgeId are fixed, and stars, instrument URL and detail
 * data stay mutable.
 */
package dormera.report

import com.zensazo.android.common.data.BaseData

class PlayerScore(
    val index: Int, val knowledgeId: Long, var score: Double,
    var star: Int, var realStarCount: Int, var realInstrumentUrl: String?, var detailScoreData: String, var isSecondPractice: Boolean? = false
) : BaseData()
