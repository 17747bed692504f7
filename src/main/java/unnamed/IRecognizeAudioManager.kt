package unnamed

/**
 * A recognition manager (RecognizeAudioManager) for a recognizer with requests of type T and results
 * of type S.
 */
interface IRecognizeAudioManager<T, S>
