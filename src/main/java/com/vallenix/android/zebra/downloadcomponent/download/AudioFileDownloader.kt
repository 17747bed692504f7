/*
 * Each call starts a new thread that downloads one audio url, wiring a fresh ResourceDownloader to
 * a listener that reports the result to the given callback.
 */
package com.vallenix.android.zebra.downloadcomponent.download

import kotlin.concurrent.thread

import unnamed.AudioDownloadCallback

object AudioFileDownloader {
    fun downloadAudioFileByUrl(audioUrl: String, callback: AudioDownloadCallback) {
        thread(
            name = "AudioFileDownloader",
            block = {
                val downloader = ResourceDownloader()
                downloader.listener = ResourceDownloadListener(callback, downloader)
                downloader.download(audioUrl)
            }
        )
    }
}
