/*
 * Callback that logs its stored percent under the debug_dev_progress tag, then references the
 * DownloadHelper singleton.
 */
package com.vallenix.android.zebraenglish.download

import unnamed.LogFormatter
import unnamed.Logger

private class DownloadPercentageLog(
    private val percent : Float
) : () -> Unit {
    override fun invoke() {
        Logger.tag("debug_dev_progress").d("percent is : $percent")
        val helper = DownloadHelper
    }

}
