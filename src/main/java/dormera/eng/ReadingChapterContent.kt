/*
 * Holds optional videoUrl, sdVideoUrl and subtitle URLs plus thumbnails, all defaulting to null,
 * on the tutor BaseData.
 */
package dormera.eng

import com.vallenix.tutor.common.model.BaseData
import dormera.model.VideoThumbnail

data class ReadingChapterContent(
        val videoUrl: String? = null,
        val sdVideoUrl: String? = null,
        val subtitleUrl: String? = null,
        val videoThumbnails: List<VideoThumbnail>? = null
) : BaseData()
