package unnamed

import com.vallenix.android.zebraenglish.record.data.ScoreResult

/**
 * The normal scoring recognizer the recognize service hands out; its result is a score.
 */
class NormalAudioRecognizer : Mapping<Any, ScoreResult>
