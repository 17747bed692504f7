/*
 * Plays the entries of resources one after another through a single ZBMediaPlayer. Only the
 * completion callback moves playback along: it advances currentIndex, loads the next resource's
 * url, starts the ticker and sets started. Once the index passes the last entry, it stops the
 * ticker on the main dispatcher instead. Callers fill resources themselves, and nothing here loads
 * the first entry.
 */
package com.vallenix.android.zenglish.mediaplayer.zbplayer

import com.vallenix.android.zebraenglish.audioplayer.util.MusicResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.MediaListPlayer
import unnamed.MediaPlayerListener
import unnamed.TimeTicker

class ZBMediaListPlayer : MediaListPlayer {

    private val mediaPlayer = ZBMediaPlayer(null)
    val resources = ArrayList<MusicResource>()
    /**
     * Position in resources of the current item. onCompletion increments it before the bounds
     * check, so with 3 resources, finishing index 2 gives 3, which fails 3 < 3 and takes the stop
     * branch.
     */
    private var currentIndex = 0
    private var started = false
    private val tickInterval = 10L
    /**
     * Built on first access, which here is the first onCompletion that touches it. Each tick reads
     * the player position only while it is playing.
     */
    private val timeTicker by lazy {
        TimeTicker(tickInterval).apply {
            onTick = {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.currentPosition
                    if (started && queue.isNotEmpty()) {
                    }
                }
            }
        }
    }
    /**
     * Runnables checked, together with started, in both the tick handler and the end-of-list
     * branch.
     */
    private val queue = ArrayList<Runnable>()

    init {
        mediaPlayer.callback = object : MediaPlayerListener {
            override fun onLoadingChanged(loading: Boolean) {}

            override fun onPrepared() {}

            override fun onSeekComplete() {}

            override fun onCompletion() {

                val player = this@ZBMediaListPlayer

                player.currentIndex++
                if (player.currentIndex < player.resources.size) {
                    if (player.currentIndex < player.resources.size) {
                        // Loads the next entry by its url, replacing the finished source on the
                        // same player instance.
                        player.mediaPlayer.setDataSource(player.resources[player.currentIndex].url)
                        player.timeTicker.start()
                        player.started = true
                    }
                } else {
                    // Stopping is posted to the Main dispatcher on GlobalScope, so it runs after
                    // onCompletion has returned rather than inside it.
                    GlobalScope.launch(Dispatchers.Main) {
                        player.timeTicker.stop()
                        if (player.started && player.queue.isNotEmpty()) {
                        }
                    }
                }
            }

            override fun onError(what: Int, extra: Int) {}
        }
    }
}
