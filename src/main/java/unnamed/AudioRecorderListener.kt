package unnamed

/** Hears where a recognition's recording was written, or why it was not. */
typealias AudioRecorderListener = FileErrorListener
