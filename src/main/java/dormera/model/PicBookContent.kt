package dormera.model

import com.zensazo.android.common.data.BaseData

/**
 * The content of a picture-book chapter; kinds of content extend it.
 */
open class PicBookContent : BaseData()
