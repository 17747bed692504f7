package com.vallenix.android.zebraenglish.record

/**
 * A microphone or encoder failure on the record thread; AudioRecorder hands it to its error callback.
 */
class AudioRecordException(message: String) : Exception(message)
