/*
 * Defines a cancellable unzip of zipFileLocation into targetLocation, which reports success, a
 * generic error or insufficient space through UnzipResult.
 */
package com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker.components.resolve.unzip

abstract class IStickerUnzipTask(
    val id: String,
    val unzipResult: UnzipResult,
    val zipFileLocation: String,
    val targetLocation: String
) {

    interface UnzipResult {
        fun onSuccess()

        fun onFail(reason: UnzipFailReason)
    }

    enum class UnzipFailReason {
        UNZIP_ERROR,

        NOT_ENOUGH_SPACE
    }

    abstract fun cancel()

    abstract fun unzip()
}
