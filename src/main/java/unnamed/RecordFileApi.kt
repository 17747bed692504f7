package unnamed

import java.io.File

/**
 * Records the microphone into a file (RecordFileHelper: AAC) and reports the file with its
 * duration in milliseconds when stopped.
 */
interface RecordFileApi {
    fun startRecording(file: File)

    fun startRecordingWithCallback(file: File, onError: ((Exception?) -> Unit)?)

    fun setErrorListener(onError: ((Exception?) -> Unit)?)

    fun stopRecording(onSuccess: (file: File, duration: Long) -> Unit)
}
