/*
 * Captures a ResourceDownloadHelper and a DownloadResult as an action whose invoke does nothing.
 */
package com.vallenix.android.zebra.downloadcomponent.download

import unnamed.DownloadResult

private class OnEndAction(
    private val helper: ResourceDownloadHelper,
    private val downloadResult: DownloadResult) : () -> Unit {
    override fun invoke() {
    }
}
