/*
 * Groups follow-reading reports with an optional chapter session id.
 */
package dormera.report

import com.zensazo.android.common.data.BaseData

data class PreReadReport(
    val resourceReports: MutableList<FollowReadingReport>,
    val chapterSessionId: String? = null
) : BaseData()
