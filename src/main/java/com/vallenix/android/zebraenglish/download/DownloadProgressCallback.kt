/*
 * Callback holding progress and total counts; invoking it only references DownloadHelper.
 */
package com.vallenix.android.zebraenglish.download

private class DownloadProgressCallback(
    private val progress : Long,
    private val total : Long
) : () -> Unit {
    override fun invoke() {
        val helper = DownloadHelper
    }
}
