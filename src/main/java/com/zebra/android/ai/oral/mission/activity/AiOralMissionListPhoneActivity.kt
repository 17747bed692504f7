/*
 * Phone variant of the AI oral mission list: isHdMode is false, and loading is timed from before
 * super.onCreate to after super.onResume.
 */
package com.zebra.android.ai.oral.mission.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route

import unnamed.ActivityLoadTracker

/**
 *@desc AI口语任务列表页-手机
 */
@Route(path = "/bizAiOralApi/AiOralMissionListPhoneActivity")
class AiOralMissionListPhoneActivity : BaseAiOralMissionListActivity() {

    /**
     * A getter here, where the tablet uses a stored value, but it likewise always yields a
     * constant.
     */
    override val isHdMode: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ActivityLoadTracker.recordEnd(this)
    }
}
