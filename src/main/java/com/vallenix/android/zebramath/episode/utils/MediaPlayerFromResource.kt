/*
 * Wraps a raw resource id in a no-argument function that builds a new MediaPlayer through
 * MediaPlayer.create each time it is invoked, not when the wrapper is constructed.
 */
package com.vallenix.android.zebramath.episode.utils

import android.content.Context
import android.media.MediaPlayer
import kotlin.jvm.internal.Lambda

internal class MediaPlayerFromResource(private val context: Context, private val resid: Int) :
    Lambda<MediaPlayer>(0), Function0<MediaPlayer> {

    override operator fun invoke(): MediaPlayer {
        return MediaPlayer.create(this.context, this.resid)
    }
}
