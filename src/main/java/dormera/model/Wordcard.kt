package dormera.model

import com.zensazo.android.common.data.BaseData

/**
 * A word card: the word, its picture, and the audio of the word and of its sentence.
 */
class Wordcard : BaseData() {
    var text: String? = null
    var imageUrl: String? = null
    var audioUrl: String? = null
    var sentenceAudioUrl: String? = null
}
