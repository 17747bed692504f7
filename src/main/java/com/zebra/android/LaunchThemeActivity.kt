/*
 * Launch screen activity opened through its router path; it records a load start before any setup
 * and a load end once resumed, and passes control to the launch service after setting its layout.
 */
package com.zebra.android

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.zebra.biz.launch.LaunchServiceApi

import unnamed.ActivityLoadTracker
import unnamed.WelcomePage

@Route(path = "/LaunchThemeActivity/LaunchThemeActivity")
class LaunchThemeActivity : ZBBaseActivity(), WelcomePage {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate so the base class setup counts toward the measured load
        // time.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch_theme)
        LaunchServiceApi.launch(this)
    }

    override fun onResume() {
        super.onResume()
        ActivityLoadTracker.recordEnd(this)
    }
}
