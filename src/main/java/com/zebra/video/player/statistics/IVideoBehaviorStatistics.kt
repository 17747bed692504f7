/*
 * Declares the reporting hooks for playback behaviour: end, finish, errors, buffering, seeks,
 * video ids and switches, how playback started, pauses, and quality, language, audio and subtitle
 * selections passed as Language values.
 */
package com.zebra.video.player.statistics

import com.zebra.video.player.features.quality.Language

interface IVideoBehaviorStatistics {
    fun reportPlayEnd()
    fun reportPlayFinished()
    fun reportError(error: String)
    fun reportBufferStart()
    fun reportSeekStart()
    fun reportVideoId(videoId: String)
    fun reportPlayStartFrom(from: PlayStartFromType)
    fun reportVideoSwitched(videoId: String)
    fun reportQualityChanged(quality: Language)
    fun reportDefinitionSelected(definition: Language)
    fun reportLanguageChanged(language: Language)
    fun reportResolutionSelected(resolution: Language)
    fun reportAudioSelected(audio: Language)
    fun reportSubtitleSelected(subtitle: Language)
    fun onPlayerPaused()
}
