package com.vallenix.android.projection.tv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The state of projecting a video to a TV: whether projection is asked for, connected, playing,
 * failed, and what the overlay shows.
 */
abstract class AbsTVProjectionViewModel : ViewModel() {
    @JvmField
    val requestState = MutableLiveData(false)

    @JvmField
    val connectState = MutableLiveData(false)

    @JvmField
    val playingState = MutableLiveData(false)

    @JvmField
    val errorState = MutableLiveData<Int>()

    @JvmField
    val overlayLiveData = MutableLiveData<MutableLiveData<Boolean>>()
}
