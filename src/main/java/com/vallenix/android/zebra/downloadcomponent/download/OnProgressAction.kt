/*
 * Captures a helper, a progress value and a total as an action whose invoke does nothing.
 */
package com.vallenix.android.zebra.downloadcomponent.download

private class OnProgressAction(
        private val helper: ResourceDownloadHelper,
        private val progress: Long,
        private val total: Long
) : () -> Unit {
    override fun invoke() {
    }
}
