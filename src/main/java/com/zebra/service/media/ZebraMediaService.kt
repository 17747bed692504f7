/*
 * Declares the contract of the media-playback service, a provider looked up through ARouter. It
 * hands out player views, several music and audio-list players, shared audio utility objects and
 * AudioPlayHelper factories. Every helper factory takes the same three inputs: a nullable
 * activity, an optional playback callback and a flag for a progress timer. Callers can therefore
 * swap one factory for another without changing their arguments.
 */
package com.zebra.service.media

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.vallenix.android.zebraenglish.audioplayer.util.AudioPlayHelper
import com.vallenix.android.zenglish.mediaplayer.ZenglishPlayerView

import unnamed.ActivityBase
import unnamed.ActivityLauncher
import unnamed.AudioPlayerApi
import unnamed.AudioListConcatenatingPlayer
import unnamed.DownloadMethodMarker
import unnamed.AudioPlayer
import unnamed.MusicPlayer
import unnamed.TickingPlayer
import unnamed.StringResolver
import com.vallenix.android.zebraenglish.audioplayer.util.IYLAudioPlayerUtils

/**
 * The interface extends IProvider, so an implementation must also supply init and be registered
 * with the router before RouterServiceLocator can find it.
 */
interface ZebraMediaService : IProvider {

    val audioFileHelper: StringResolver

    /**
     * Returns a Class object rather than an instance, so callers get the service component's type
     * without anything being created.
     */
    val mediaPlayServiceCls: Class<*>

    val isEnableSubtitleAutoTextSizeOptimize: Boolean

    /**
     * keepSoundPlay is handed to the created view, and each call gives a new view that the caller
     * then owns.
     */
    fun newExoPlayerView(context: Context, keepSoundPlay: Boolean): ZenglishPlayerView

    fun createCacheMusicExoPlayer(): MusicPlayer

    fun createMusicExoPlayer(): MusicPlayer

    fun createAudioListPlayer(): ActivityLauncher

    fun createReadPoemMusicExoPlayer(): TickingPlayer

    fun createAudioListConcatenatingPlayer(): AudioListConcatenatingPlayer

    fun createExoAudioListPlayer(): AudioPlayer

    val audioPlayerUtils: AudioPlayerApi

    /**
     * The helper factories below all share one signature, and the types allow a null activity and
     * a null delegate.
     */
    @DownloadMethodMarker
    fun createZBAudioPlayerHelper(
        activity: ActivityBase?,
        delegate: AudioPlayHelper.PlaybackCallback?,
        enableTimer: Boolean
    ): AudioPlayHelper


    val ylAudioPlayerUtils: IYLAudioPlayerUtils

    @DownloadMethodMarker
    fun createMediaAudioPlayHelper(
        activity: ActivityBase?,
        delegate: AudioPlayHelper.PlaybackCallback?,
        enableTimer: Boolean
    ): AudioPlayHelper

    @DownloadMethodMarker
    fun createZBMediaAudioPlayHelper(
        activity: ActivityBase?,
        delegate: AudioPlayHelper.PlaybackCallback?,
        enableTimer: Boolean
    ): AudioPlayHelper

    /**
     * Unlike createZBYLAudioPlayHelper, this returns the AudioPlayHelper type.
     */
    fun createZBYLAudioPlayHelperInternal(
        activity: ActivityBase?,
        delegate: AudioPlayHelper.PlaybackCallback?,
        enableTimer: Boolean
    ): AudioPlayHelper

    fun createZBYLAudioPlayHelper(
        activity: ActivityBase?,
        delegate: AudioPlayHelper.PlaybackCallback?,
        enableTimer: Boolean
    ): AudioPlayHelper



}
