/*
 * Function object applied to an IZBCommonPlayer.PlayerHost, built around the TransitionVideoHelper
 * given to its constructor.
 */
package com.zebra.service.mediaplayer.transitionVideo

import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer
import unnamed.TransitionVideoHelper

class TransitionVideoHelperNewInitPlayer1(
    private val helper: TransitionVideoHelper
) : (IZBCommonPlayer.PlayerHost) -> Unit {

    override fun invoke(host: IZBCommonPlayer.PlayerHost) {
        throw NullPointerException()
    }

}
