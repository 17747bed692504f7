package unnamed

import com.vallenix.android.zebraenglish.record.RecognizerType

/**
 * The recognizer for reciting Chinese poems that the recognize service hands out: the recital
 * scorer's messages, its socket kept open for the whole recital.
 */
class PoetryReciteAudioRecognizer(helper: AudioRecognizerHelper<Any>) :
    BaseAudioRecognizer<Any>(helper, RecognizerType.ChinesePoetryRecite)
