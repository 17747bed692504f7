package com.zebra.biz.launch

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.zebra.android.common.base.YtkActivity

/**
 * The launch flow: the welcome page, which asks for the privacy agreement and then goes on, and the
 * figures of the app's start.
 */
interface LaunchService : IProvider {

    /** Runs the welcome flow on the welcome page: privacy agreement, then the modules that wait for it, then home. */
    fun launch(activity: FragmentActivity)

    /** Starts the welcome page anew in a cleared task; from tells where the user comes from. */
    fun toWelcome(activity: YtkActivity?, from: String)

    /** Class name of the welcome page's activity. */
    fun getWelcomePageName(): String

    val tracker: LaunchTracker

    fun uploadActiveInfo()

    fun getStartUpTimeUtils(): StartUpTimeUtils

    fun getCreateTimeHelper(): CreateTimeHelper
}
