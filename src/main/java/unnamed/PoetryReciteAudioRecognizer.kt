package unnamed

/**
 * The recognizer for reciting Chinese poems that the recognize service hands out.
 */
class PoetryReciteAudioRecognizer : Mapping<Any, Any>
