package dormera.model

import com.zensazo.android.common.data.BaseData

/**
 * A thumbnail of a reading video.
 */
class VideoThumbnail : BaseData()
