package com.zebra.video.player.features.speed

import androidx.annotation.ColorRes
import com.zebra.video.player.R
import kotlinx.coroutines.flow.Flow
import unnamed.LifecycleAware

/**
 * The play-speed switch of the feature video player.
 */
interface ISpeedFeature : LifecycleAware {
    /** The speeds offered for the video, in percent of normal speed; null or empty offers none. */
    fun getSpeeds(): List<Int>?

    /** The label of each speed chosen. */
    fun speedFlow(): Flow<String>

    /** Hides the speed list. */
    fun hide()

    /** Sets the chosen speed on the player again, as a new stream starts at normal speed. */
    fun reset()

    /** Redraws the speed switch after an overlay has covered it; its list starts closed. */
    fun refreshSpeedView()

    /** How the speed switch is drawn: the colours of the chosen speed and of the others. */
    class SpeedUIConfig @JvmOverloads constructor(
        @ColorRes val itemSelectedColor: Int = R.color.text_004,
        @ColorRes val itemUnSelectedColor: Int = R.color.text_005,
    )
}
