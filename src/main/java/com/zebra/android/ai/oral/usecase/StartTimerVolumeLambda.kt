/*
 * On each invoke, reads an optional volume from volumeSource, maps it to one of four VolumeLevel
 * buckets and passes the level to owner.e.
 */
package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.api.VolumeLevel

import kotlin.jvm.internal.Lambda

import unnamed.IMicStateUseCase

internal class StartTimerVolumeLambda(private val owner: IMicStateUseCase, private val volumeSource: () -> Int?) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val volume = volumeSource()
        // Null or values up to 0 give LEVEL_0. For example, 5 gives LEVEL_2, and 7 or more gives
        // LEVEL_3.
        val level = volume?.let {
            when {
                it <= 0 -> VolumeLevel.LEVEL_0
                it <= 3 -> VolumeLevel.LEVEL_1
                it <= 6 -> VolumeLevel.LEVEL_2
                else -> VolumeLevel.LEVEL_3
            }
        } ?: VolumeLevel.LEVEL_0
        owner.e(level)
    }
}
