/*
 * Logs and records a permission-request event built from the record info, then suspends until the
 * service controller's awaitStart returns.
 */
package com.zebra.android.ai.oral.recordreplay

import unnamed.recordEvent

internal suspend fun RecordHelper.requestRecordPermission(
    serviceController: ServiceController,
    recordInfo: RecordHelper.RecordInfo,
): Boolean {
    logEvent(buildLogParams(recordInfo), "requestRecordPermission")
    recordEvent("requestPermission", buildLogParams(recordInfo))
    return serviceController.awaitStart()
}
