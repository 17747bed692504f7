package unnamed

import com.vallenix.android.zebraenglish.record.RecognizerType
import com.vallenix.android.zebraenglish.record.data.ScoreResult

/**
 * The speaking scoring recognizer the recognize service hands out; its result is the speaking
 * scorer's score.
 */
class SpeakingAudioRecognizer(helper: AudioRecognizerHelper<ScoreResult>) :
    BaseAudioRecognizer<ScoreResult>(helper, RecognizerType.Speaking)
