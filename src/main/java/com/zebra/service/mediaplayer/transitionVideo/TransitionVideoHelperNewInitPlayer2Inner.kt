/*
 * Position callback of type (Long) -> Unit, the shape addPeriodicCallback takes, holding a
 * TransitionVideoHelper and an IZBCommonPlayer.
 */
package com.zebra.service.mediaplayer.transitionVideo

import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer
import unnamed.TransitionVideoHelper

class TransitionVideoHelperNewInitPlayer2Inner(
    private val helper: TransitionVideoHelper,
    private val player: IZBCommonPlayer
) : (Long) -> Unit {

    override fun invoke(currentPosition: Long) {
        throw NullPointerException()
    }


}
