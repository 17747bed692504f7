/*
 * Callback holding a DownloadResult; invoking it only references the DownloadHelper singleton.
 */
package com.vallenix.android.zebraenglish.download

import unnamed.DownloadResult

private class DownloadEndCallback(
    private val downloadResult: DownloadResult
) : () ->Unit {
    override fun invoke() {
        val helper = DownloadHelper
    }

}
