package com.vallenix.android.zebraenglish.wavrecord

/**
 * What WaveRecorder reports to its state listener: recording has begun, or it has stopped.
 */
enum class RecorderState {
    RECORDING,
    STOP,
}
