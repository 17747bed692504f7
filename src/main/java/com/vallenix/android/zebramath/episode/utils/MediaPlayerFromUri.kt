/*
 * Wraps a Uri in a no-argument function that builds a new MediaPlayer from it through
 * MediaPlayer.create on each invoke, so nothing is prepared until it is called.
 */
package com.vallenix.android.zebramath.episode.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import kotlin.jvm.internal.Lambda

internal class MediaPlayerFromUri(private val context: Context, private val uri: Uri) :
    Lambda<MediaPlayer>(0), Function0<MediaPlayer> {

    override operator fun invoke(): MediaPlayer {
        return MediaPlayer.create(this.context, this.uri)
    }
}
