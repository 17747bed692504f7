/*
 * Tablet variant of the AI oral mission list: it sets isHdMode to true and times page loading from
 * onCreate to onResume.
 */
package com.zebra.android.ai.oral.mission.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route

import unnamed.ActivityLoadTracker

/**
 *@desc AI口语任务列表页-平板
 */
@Route(path = "/bizAiOralApi/AiOralMissionListHDActivity")
class AiOralMissionListHDActivity : BaseAiOralMissionListActivity() {

    override val isHdMode: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The start is recorded before super.onCreate so that the base setup falls inside the
        // measured span.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ActivityLoadTracker.recordEnd(this)
    }
}
