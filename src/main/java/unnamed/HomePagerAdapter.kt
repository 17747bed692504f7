/*
 * Supplies the home ViewPager2 with its pages: FragmentStateAdapter reads the item count, then
 * calls createFragment for a position when that page is needed, and each call builds a new
 * fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.aioral.home.fragment.HomeMissionFragment
import com.vallenix.android.zebraenglish.aioral.home.misc.HomeMiscFragment
import com.vallenix.android.zebraenglish.aioral.home.practice.HomePracticeFragment
import com.vallenix.android.zebraenglish.aioral.home.sale.HomeSaleFragment

/** The home pager's pages: one fragment per tab, at the tab's ordinal (HomeWrapperFragment pages by ordinal). */
class HomePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = HomePageTab.entries.size

    /**
     * The when over the enum must cover every entry, so a new HomePageTab entry won't compile
     * until it is given a fragment here.
     */
    override fun createFragment(position: Int): Fragment = when (HomePageTab.entries[position]) {
        HomePageTab.LESSON -> HomeSaleFragment()
        HomePageTab.MISSION -> HomeMissionFragment()
        HomePageTab.READING -> HomePracticeFragment()
        HomePageTab.MISC -> HomeMiscFragment()
    }
}
