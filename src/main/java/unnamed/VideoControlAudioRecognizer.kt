package unnamed

import com.vallenix.android.zebraenglish.record.websocket.data.VideoControlWKSToken

/**
 * The recognizer that the recognize service hands out for voice control of a video; its result is
 * a control token.
 */
class VideoControlAudioRecognizer : Mapping<Any, VideoControlWKSToken>
