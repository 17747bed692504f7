package com.zebra.android

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity

import unnamed.ActivityLoadTracker

@Route(path = "/LaunchThemeActivity/LaunchThemeActivity")
class LaunchThemeActivity : ZBBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Started before super.onCreate and ended in onResume, so the measured span covers base
        // setup, layout inflation and the first resume.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch_theme)
    }

    override fun onResume() {
        super.onResume()
        ActivityLoadTracker.recordEnd(this)
    }
}
