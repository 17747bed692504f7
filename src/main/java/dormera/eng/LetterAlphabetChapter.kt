/*
 * Extends Chapter with a list of letter cards and turns them into Wordcard objects on request.
 */
package dormera.eng

import com.vallenix.android.zebraenglish.episode.data.Chapter
import dormera.model.Wordcard

class LetterAlphabetChapter : Chapter() {

    var letterCards: List<LetterCard>? = null

    /**
     * Builds a new list on each call; a null or empty letterCards gives an empty list, never null.
     */
    fun getWordcards(): List<Wordcard> {
        val wordcardList = ArrayList<Wordcard>()
        if (letterCards != null && !letterCards!!.isEmpty()) {
            for (letterCard in letterCards!!) {
                val wordcard = Wordcard()
                wordcard.text = letterCard.name
                wordcard.imageUrl = letterCard.imageUrl
                // The first audio becomes the card audio and the second the sentence audio.
                wordcard.audioUrl = letterCard.firstAudioUrl
                wordcard.sentenceAudioUrl = letterCard.secondAudioUrl
                wordcardList.add(wordcard)
            }
        }
        return wordcardList
    }
}
