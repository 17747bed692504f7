package unnamed

/** The recognize service's name for a record-and-recognize round. */
typealias RecordRecognizeAudioManager<T, S> = Recognizer<T, S>
