package dormera.chneng

import com.vallenix.android.zebraenglish.episode.data.Chapter
import dormera.chneng.model.Picbook

/**
 * A picture-book chapter of an episode (chapter types 3 and 4).
 */
class PicbookChapter : Chapter() {

    var picbook: Picbook? = null

    override val chapterName: String?
        get() = picbook?.chapterName
}
