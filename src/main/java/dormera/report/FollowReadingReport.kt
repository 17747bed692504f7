package dormera.report

import com.zensazo.android.common.data.BaseData

/**
 * The report of one resource read along before the lesson.
 */
class FollowReadingReport : BaseData()
