package unnamed

import android.media.AudioFormat

/**
 * The format WaveRecorder records in: sample rate in Hz, AudioFormat's channel mask and PCM encoding.
 */
data class WaveConfig(
    val samplingRate: Int = 16000,
    val channels: Int = AudioFormat.CHANNEL_IN_MONO,
    val pcmEncoding: Int = AudioFormat.ENCODING_PCM_16BIT,
) {
    val channelCount: Int
        get() = if (channels == AudioFormat.CHANNEL_IN_STEREO) 2 else 1

    val bitsPerSample: Int
        get() = when (pcmEncoding) {
            AudioFormat.ENCODING_PCM_8BIT -> 8
            AudioFormat.ENCODING_PCM_FLOAT -> 32
            else -> 16
        }
}
