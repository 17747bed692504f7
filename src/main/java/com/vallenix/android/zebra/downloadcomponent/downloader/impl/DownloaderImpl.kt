package com.vallenix.android.zebra.downloadcomponent.downloader.impl

/** A downloader's per-task states: whether a task is open, and whether its toggle is on. */
class DownloaderImpl {
    @JvmField
    val openStates: MutableMap<String, Boolean> = HashMap()

    @JvmField
    val toggleStates: MutableMap<String, Boolean> = HashMap()
}
