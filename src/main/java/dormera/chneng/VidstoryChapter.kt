/*
 * Chapter backed by an optional vidstory, with pre-speak data and speed rates attached; the
 * chapter id, name and cover image come from the vidstory when one is set.
 */
package dormera.chneng

import com.vallenix.android.zebraenglish.episode.data.Chapter
import dormera.chneng.model.PreSpeak
import dormera.chneng.model.Vidstory

class VidstoryChapter : Chapter() {

    var vidstory: Vidstory? = null
    var preSpeak: PreSpeak? = null
    var speedRates : IntArray? = null

    /**
     * Gives 0 when no vidstory is set, but throws if a vidstory is set with a null id.
     */
    override val chapterId: Long
        get() = if (vidstory != null) vidstory!!.id!! else 0

    override val chapterName: String?
        get() = if (vidstory != null) vidstory!!.name else null

    override val coverImageUrl: String?
        get() = if (vidstory != null) vidstory!!.imageUrl else null

}
