/*
 * Report callback that takes a Boolean flag and does nothing.
 */
package com.vallenix.android.zebraenglish.episode.util

internal object UpdateEpisodeReportCallback1 : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {}
}
