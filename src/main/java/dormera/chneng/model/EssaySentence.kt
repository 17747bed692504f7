/*
 * Essay sentence holding audio, text, index and range data, plus type and height fields. The first
 * read of words runs parseWords, which overwrites the listed indices in a local copy of text and
 * splits it on SEPARATORS into one Word per token.
 */
package dormera.chneng.model

import com.vallenix.android.zebraenglish.lesson.data.Range
import com.vallenix.android.zebraenglish.record.data.WordReport
import com.zensazo.android.common.data.BaseData
import unnamed.CommonUtils

data class EssaySentence(var audioUrl: String?,
                         var text: String?,
                         var specialIndices: List<Int>? = null,//乱码的index集合
                         var ranges: List<Range>? = null
) : BaseData() {
    var wordReports: List<WordReport>? = null

    /**
     * 句子类型
     */
    var type = 0

    /**
     * 句子高度
     */
    var height: Int = 0

    /**
     * 分词结果，首次读取时由[text]解析
     */
    var words: ArrayList<Word>? = null
        get() {
            // The list is parsed only while the field is null, so it is not rebuilt if text
            // changes later; assigning null makes the next read parse again.
            if (field == null) {
                field = parseWords(text)
            }
            return field
        }
        /**
         * [words]分词结果
         */
    private fun parseWords(originText: String?): ArrayList<Word> {
        var text = originText ?: return ArrayList()
        val words = ArrayList<Word>()
        //处理乱码
        val specialIndices = this.specialIndices
        // The explicit null test lets the compiler treat the list as non-null inside the block.
        if (!CommonUtils.isNullOrEmpty(specialIndices) && specialIndices != null) {
            // Indices past the end are dropped. Each replacement keeps the length the same, so the
            // later indices still point at the right characters.
            specialIndices.filter { it < text.length }
                    .forEach { text = text.replaceRange(it, it + 1, "i") }
        }
        // Each pass skips separators, then takes one non-separator run and its trailing separators
        // as one Word. For example, " ab  c" gives two words.
        var end = 0
        while (end < text.length) {
            while (end < text.length && SEPARATORS.indexOf(text[end]) >= 0) {
                end++
            }
            if (end == text.length) {
                break
            }
            end++
            while (end < text.length && SEPARATORS.indexOf(text[end]) < 0) {
                end++
            }
            while (end < text.length && SEPARATORS.indexOf(text[end]) >= 0) {
                end++
            }
            words.add(Word())
        }

        return words
    }

    class Word {
    }

    companion object {
        /**
         * 分词分隔符号
         */
        const val SEPARATORS = " \n"

        const val TYPE_UNREADED = 0
        const val TYPE_FOCUS = 1
        const val TYPE_READED = 2

        const val WORD_TYPE_NORMAL = 1
    }
}
