/*
 * Builds an ExoPlayer data source stack for music. An OkHttp client limited to HTTP/1.1 sends
 * userAgent. A DefaultDataSourceFactory wraps it, and a progressive media source factory sits on
 * top.
 */
package com.vallenix.android.zebraenglish.audioplayer.util

import com.vallenix.android.network.api.okhttp.GlobalOkHttpManager
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import java.util.Collections

import okhttp3.Protocol

import unnamed.AppContextHolder
import unnamed.MusicPlayer
import unnamed.TimeTicker

open class MusicExoPlayer : MusicPlayer {

    /**
     * DefaultDataSourceFactory serves local URIs itself and passes network URIs to the OkHttp
     * factory.
     */
    private val dataSourceFactory: DefaultDataSourceFactory = run {
        val context = AppContextHolder.getAppContext()
        val okHttpClient = GlobalOkHttpManager.createBuilder()
            .protocols(Collections.singletonList(Protocol.HTTP_1_1)).build()
        val okHttpDataSourceFactory =
            OkHttpDataSourceFactory(okHttpClient, userAgent)
        DefaultDataSourceFactory(context, null, okHttpDataSourceFactory)
    }
    open val userAgent: String
        get() = "zebra_music_exo_player"
    open val sourceFactory: DataSource.Factory
        get() = dataSourceFactory
    /**
     * Reads sourceFactory during construction, so dataSourceFactory must be declared and
     * initialized before this line.
     */
    private val mediaSourceFactory = ProgressiveMediaSource.Factory(sourceFactory)
    open val tickIntervalMs = 500L

    /**
     * Lazy, so a subclass's tickIntervalMs override is read on first use rather than during base
     * construction.
     */
    private val timeTicker by lazy {
        TimeTicker(interval = tickIntervalMs).apply { onTick = {} }
    }

    val stateCodes: List<Int> = listOf(0, 1, 2)

}
