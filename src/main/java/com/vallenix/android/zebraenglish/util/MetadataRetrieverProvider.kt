/*
 * Function object that constructs a new MediaMetadataRetriever on every invoke, so callers never
 * share an instance.
 */
package com.vallenix.android.zebraenglish.util

import android.media.MediaMetadataRetriever

class MetadataRetrieverProvider(private val helper: VideoThumbHelper)
    : () -> MediaMetadataRetriever {

    override fun invoke(): MediaMetadataRetriever {
        return MediaMetadataRetriever()
    }

}
