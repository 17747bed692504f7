package com.vallenix.android.zebraenglish.wavrecord

/**
 * What a recorder's state listener hears: WaveRecorder reports that recording has begun, and WavRecordFileHelper
 * that it has stopped, once the WAV file is written.
 */
enum class RecorderState {
    RECORDING,
    STOP,
}
