/*
 * Callback built from an EpisodeAutoDownloadLogic that is not stored; every invocation throws
 * NullPointerException.
 */
package com.vallenix.android.zebraenglish.download

import unnamed.EpisodeAutoDownloadLogic

private class HandleAutoDownloadCallback(logic: EpisodeAutoDownloadLogic) : () -> Unit {
    private var outer : EpisodeAutoDownloadLogic? = null
    override fun invoke() {
        throw NullPointerException()
    }
}
