/*
 * Shows the home page lesson tab as a full-screen activity with a light status bar, reached
 * through its router path. HomeSaleFragment fills the whole content area. Load tracking starts
 * before super.onCreate and ends in onResume, so creation and the fragment transaction fall inside
 * the measured span.
 */
package com.vallenix.android.aioral.hd.activity

import android.os.Bundle
import androidx.fragment.app.commit as commitTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.aioral.home.sale.HomeSaleFragment
import unnamed.ActivityLoadTracker
import unnamed.HomePageTabProvider

@Route(path = "/bizHomeHD/LessonSaleActivity")
class HDHomeSaleActivity : ZBBaseActivity(), HomePageTabProvider {

    private val homePageTab: HomePageTab

    init {
        // Set once in the constructor and returned through getHomePageTab2, so the tab this
        // activity reports never changes.
        homePageTab = HomePageTab.LESSON
    }

    override fun getHomePageTab2(): HomePageTab = homePageTab

    override fun isFullScreen() = true

    override fun isStatusBarLight() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)
        // This runs on every creation, recreation included. Because it uses replace on
        // android.R.id.content, a restored sale fragment is swapped for a new one rather than
        // stacked under it.
        supportFragmentManager.commitTransaction {
            replace(android.R.id.content, HomeSaleFragment())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so recordEnd is called again each time the
        // activity returns to the foreground.
        ActivityLoadTracker.recordEnd(this)
    }
}
