package com.vallenix.android.common.record

/**
 * The steps of a record-and-recognize round that RecordRecognizeManagerImpl's event flow reports.
 */
enum class RecordFlowEvent {
    OnDefault,
    OnStopPlay,
    OnStartSend,
    OnStopSend,
    OnRecordEnd,
    OnRecordTimeOut,
    OnRecognizeTimeout,
}
