package com.vallenix.android.zebraenglish.util.image

/**
 * Default no-op callback used by downloadImageToGlideCache.
 */
internal object DownloadImageToGlideCacheAction : () -> Unit {

    /**
     * Does nothing, so omitting the callback has no side effect.
     */
    override fun invoke() {
    }

}
