/*
 * When invoked, logs the captured percent to the global TreeLogger tree at debug level under the
 * debug_ang_progress tag, without touching the helper.
 */
package com.vallenix.android.zebra.downloadcomponent.download

import unnamed.LogFormatter
import unnamed.TreeLogger

private class OnTaskPercentageUpdateAction(
        private val percent: Float,
        private val helper: ResourceDownloadHelper
) : () -> Unit {
    override fun invoke() {
        val tree = TreeLogger.tree
        tree.tag("debug_ang_progress").d("percent is : $percent")
    }
}
