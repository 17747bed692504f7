/*
 * Names the four states of a share-report flow, starting from Idle.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.usecase

enum class ShareReportState {
    Idle,
    WaitingSharePause,
    WaitingShareResume,
    ReportingShare,
}
