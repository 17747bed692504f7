package com.vallenix.zebra.live.conan.oral

import com.vallenix.zebra.live.frog.IFrogLogger
import com.vallenix.zebra.live.module.oral.teachervideo.OralLiveTeacherVideoModuleView
import com.vallenix.zebra.live.ui.RoundCornerLayout

/**
 * Teacher video module for replay. It takes all behaviour from its base view and does nothing on
 * entering full screen, unlike the live module, which hides the play bar.
 */
class ConanOralReplayTeacherVideoModule(roundCornerLayout: RoundCornerLayout,
                                        iFrogLogger: IFrogLogger?,
                                        actionType: Int) : OralLiveTeacherVideoModuleView(roundCornerLayout, iFrogLogger, actionType) {

    override fun onVideoFullScreen() {

    }
}
