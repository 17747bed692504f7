package dormera.report

import com.zensazo.android.common.data.BaseData

/**
 * song单首曲目数据
 *
 * @param score        单首分数
 */
class SingingScore(
    val score: Double?, val audioUrl: String?, val knowledgeId: Long?,
    var realStarCount: Int, var isSecondPractice: Boolean? = false
) : BaseData()
