/*
 * Shows the home page misc tab as a full-screen activity with a light status bar, reached through
 * its router path. HomeMiscFragment fills the whole content area. Unlike the sale activity, the
 * fragment is committed only when there is no saved state. Load tracking brackets creation and
 * resume: recordStart runs before super.onCreate, and recordEnd runs in onResume.
 */
package com.vallenix.android.aioral.hd.activity

import android.os.Bundle
import androidx.fragment.app.commit as commitTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.aioral.home.misc.HomeMiscFragment
import unnamed.ActivityLoadTracker
import unnamed.HomePageTabProvider

@Route(path = "/bizHomeHD/MiscActivity")
class MiscActivity : ZBBaseActivity(), HomePageTabProvider {

    private val homePageTab: HomePageTab

    init {
        // Fixed at construction, so getHomePageTab2 always reports the misc tab for this activity.
        homePageTab = HomePageTab.MISC
    }

    override fun getHomePageTab2(): HomePageTab = homePageTab

    override fun isFullScreen() = true

    override fun isStatusBarLight() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the base activity's own setup also falls inside the
        // tracked span.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)
        // The misc fragment is added only on first creation; after recreation the restored one is
        // kept, so the misc fragment never stacks.
        if (savedInstanceState == null) {
            supportFragmentManager.commitTransaction {
                replace(android.R.id.content, HomeMiscFragment())
            }
        }
    }

    /**
     * Called on every resume. Each return to the foreground calls recordEnd again, even without a
     * matching recordStart.
     */
    override fun onResume() {
        super.onResume()
        ActivityLoadTracker.recordEnd(this)
    }
}
