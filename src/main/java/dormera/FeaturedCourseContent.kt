/*
 * Picture-book content that holds an optional web app and a required list of video nodes, and
 * defines integer type codes for video, web app and quiz.
 */
package dormera

import com.vallenix.android.zebramath.episode.data.MathWebApp
import dormera.model.PicBookContent
import dormera.chn.model.VideoNode

data class FeaturedCourseContent(
    val webApp: MathWebApp? = null,
    val videoNodes: List<VideoNode>
) : PicBookContent() {

    companion object {
        /**
         * 视频
         */
        const val TYPE_VIDEO: Int = 1

        /**
         * web应用
         */
        const val TYPE_WEB_APP: Int = 2

        /**
         * 测验
         */
        const val TYPE_QUIZ: Int = 5
    }

}
