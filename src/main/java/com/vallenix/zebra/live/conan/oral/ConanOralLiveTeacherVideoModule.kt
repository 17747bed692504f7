/*
 * Hides the live activity's play bar, if it has one, when the teacher video enters full screen.
 * All other teacher video behaviour comes from the base module view.
 */
package com.vallenix.zebra.live.conan.oral

import com.vallenix.zebra.live.frog.IFrogLogger
import com.vallenix.zebra.live.module.oral.teachervideo.OralLiveTeacherVideoModuleView
import com.vallenix.zebra.live.ui.RoundCornerLayout

/**
 * 主视频实现
 */
class ConanOralLiveTeacherVideoModule(activity: ConanOralLiveActivity,
                                      roundCornerLayout: RoundCornerLayout,
                                      iFrogLogger: IFrogLogger?,
                                      actionType: Int) : OralLiveTeacherVideoModuleView(roundCornerLayout, iFrogLogger, actionType) {

    private val activity = activity


    override fun onVideoFullScreen() {
        // The ?. skips hiding when the activity holds no play bar helper.
        activity.livePlayBarHelper?.gone()
    }
}
