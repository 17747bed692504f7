package unnamed

/**
 * A record-and-recognize round the recognize service hands out (RecordRecognizeManagerImpl), with
 * requests of type T and results of type S.
 */
interface Recognizer<T, S>
