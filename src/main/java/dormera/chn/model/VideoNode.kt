/*
 * Immutable video node record holding a type code, text, image URL and time offset, with two type
 * codes as constants.
 */
package dormera.chn.model

import com.vallenix.tutor.common.model.BaseData

data class VideoNode(val type: Int?,
                     val text: String?,
                     val imageUrl: String?,
                     val timeOffset: Long) : BaseData() {
    companion object {
        const val VIDEO_NODE_TYPE_END_NODE = 3
        const val VIDEO_NODE_TYPE_TEXT_NODE = 4
    }
}
