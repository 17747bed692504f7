package unnamed

import com.vallenix.android.zebraenglish.record.data.ScoreResult

/**
 * The silence scoring recognizer the recognize service hands out; its result is a score.
 */
class SilenceAudioRecognizer : Mapping<Any, ScoreResult>
