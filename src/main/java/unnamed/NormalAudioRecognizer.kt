package unnamed

import com.vallenix.android.zebraenglish.record.RecognizerType
import com.vallenix.android.zebraenglish.record.data.ScoreResult

/**
 * The normal scoring recognizer the recognize service hands out, for a subject: the speaking
 * scorer's score of what the child said.
 */
class NormalAudioRecognizer(subject: Int, helper: AudioRecognizerHelper<ScoreResult>) :
    BaseAudioRecognizer<ScoreResult>(helper, RecognizerType.Speaking, subject)
