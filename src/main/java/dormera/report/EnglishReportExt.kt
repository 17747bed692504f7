package dormera.report

import com.zensazo.android.common.data.BaseData

/**
 * The English-course extras of a picture book report.
 */
class EnglishReportExt : BaseData()
