package dormera.chneng.model

import com.zensazo.android.common.data.BaseData

/**
 * A video story: its id, name and cover.
 */
class Vidstory : BaseData() {
    var id: Long? = null
    var name: String? = null
    var imageUrl: String? = null
}
