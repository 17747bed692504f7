package dormera.report

import com.zensazo.android.common.data.BaseData

/**
 * The score of one page that the user read aloud.
 */
class PageRepeatReport : BaseData() {
    var score: Double = 0.0
}
