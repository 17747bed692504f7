/*
 * Chapter content entry holding one word card or a list of them, tagged by a content type; two
 * type codes are defined as constants.
 */
package dormera.chneng

import com.zensazo.android.common.data.BaseData
import dormera.model.Wordcard

data class ChapterContent(val wordcard: Wordcard?,
                          val contentType: Int?,
                          val wordcards: List<Wordcard>?) : BaseData() {
    companion object {
        public const val WORD_CARD_WITH_SAME_SYLLABLE = 6
        public const val WORD_CARD_WITH_SAME_RADICAL = 7
    }
}
