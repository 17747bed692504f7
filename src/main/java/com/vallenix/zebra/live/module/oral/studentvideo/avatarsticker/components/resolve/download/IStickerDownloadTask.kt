/*
 * Defines a cancellable download of a sticker from url into the file to, which reports its outcome
 * through a DownloadResult callback carrying one of three failure reasons.
 */
package com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker.components.resolve.download

import java.io.File

abstract class IStickerDownloadTask(
    val id: String,
    val downloadResult: DownloadResult,
    val url: String,
    val to: File
) {

    interface DownloadResult {
        fun onSuccess()

        fun onFail(reason: DownloadFailReason)
    }

    enum class DownloadFailReason {
        DOWNLOAD_ERROR,
        MD5_CHECK_ERROR,
        WRITE_FILE_ERROR
    }

    abstract fun cancel()

    abstract fun download()
}
