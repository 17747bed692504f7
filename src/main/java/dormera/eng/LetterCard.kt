package dormera.eng

import com.zensazo.android.common.data.BaseData

/**
 * A letter of the alphabet chapter: the letter, its picture and two audios.
 */
class LetterCard : BaseData() {
    var name: String? = null
    var imageUrl: String? = null
    var firstAudioUrl: String? = null
    var secondAudioUrl: String? = null
}
