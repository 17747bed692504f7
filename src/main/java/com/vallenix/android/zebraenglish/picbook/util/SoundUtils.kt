package com.vallenix.android.zebraenglish.picbook.util

import android.media.AudioAttributes
import android.media.SoundPool
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import unnamed.AppContext

/**
 * Short sounds of the app (prompts, rewards) kept loaded in one SoundPool, keyed by their raw
 * resource id.
 */
object SoundUtils {
    val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(4)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    /** Raw resource id to the pool's sound id. */
    val soundIdMap = HashMap<Int, Int>()

    /** The stream of the sound played last, 0 when none plays. */
    var streamId = 0

    var currentStreamId: Int
        get() = streamId
        set(value) {
            streamId = value
        }

    var preLoadHighUseDone = false

    fun <T> resumeContinuation(continuation: CancellableContinuation<T>, value: T) {
        if (continuation.isActive) continuation.resume(value)
    }

    /**
     * Loads every listed sound at once, without waiting for each to finish.
     */
    fun loadHighUseSound(rawResIds: Set<Int>) {
        rawResIds.filter { it !in soundIdMap }.forEach {
            soundIdMap[it] = soundPool.load(AppContext.instance(), it, 1)
        }
    }

    /**
     * Plays a raw sound at full volume: at once when it is loaded, else once it has loaded.
     */
    fun playRaw(resId: Int) {
        val soundId = soundIdMap[resId]
        if (soundId != null) {
            streamId = soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
        } else {
            playSoundBody(resId, 100, 100)
        }
    }
}

/** The name the app's start and the speech service give the same sound player. */
typealias RawResourceHelper = SoundUtils
