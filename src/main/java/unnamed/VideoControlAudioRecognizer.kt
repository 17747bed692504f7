package unnamed

import com.vallenix.android.zebraenglish.record.RecognizerType
import com.vallenix.android.zebraenglish.record.websocket.data.VideoControlWKSToken

/**
 * The recognizer that the recognize service hands out for voice control of a video: the child's
 * speech streamed to the keyword-spotting socket; its result is a control token.
 */
class VideoControlAudioRecognizer(val videoProgressDelegate: VideoProgressDelegate) :
    BaseAudioRecognizer<VideoControlWKSToken>(AudioRecognizerHelper(), RecognizerType.VideoControl)
