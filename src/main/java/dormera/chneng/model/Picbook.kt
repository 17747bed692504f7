package dormera.chneng.model

import com.zensazo.android.common.data.BaseData

/**
 * A picture book as an episode's chapter names it.
 */
class Picbook : BaseData() {
    var chapterName: String? = null
}
