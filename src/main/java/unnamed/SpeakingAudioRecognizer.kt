package unnamed

import com.vallenix.android.zebraenglish.record.data.ScoreResult

/**
 * The speaking scoring recognizer the recognize service hands out; its result is a score.
 */
class SpeakingAudioRecognizer : Mapping<Any, ScoreResult>
