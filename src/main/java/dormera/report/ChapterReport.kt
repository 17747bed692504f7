package dormera.report

import com.zensazo.android.common.data.BaseData

/**
 * The report of one chapter of an episode.
 */
class ChapterReport : BaseData()
