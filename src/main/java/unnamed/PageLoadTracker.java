/*
 * Holds a fixed list of five page names and a shared map from page name to PageLoadSpeedBean.
 * hasLoadTime tells whether a page has an entry, and it drops any entry whose start time is zero.
 */
package unnamed;

import com.vallenix.android.zebraenglish.zebramonitor.pageloadspeed.PageLoadSpeedBean;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PageLoadTracker {

    @NotNull
    public static final List<String> trackedPageNames = ArrayUtils.listOf(new String[]{"HomeMissionFragment", "HomeLessonFragment", "HomeExpandFragment", "HomeMineTabFragment", "PlaygroundListActivity"});

    @NotNull
    public static final HashMap<String, PageLoadSpeedBean> pageLoadBeans = new HashMap<>();

    public static boolean hasLoadTime(String str) {
        HashMap<String, PageLoadSpeedBean> hashMap = pageLoadBeans;
        // A missing key gives false without touching the map.
        if (!hashMap.containsKey(str)) {
            return false;
        }
        PageLoadSpeedBean pageLoadSpeedBean = hashMap.get(str);
        // A bean whose start time is 0 is removed, so for HomeLessonFragment with start 0 this
        // call and every later one return false. A key mapped to null skips this branch and
        // returns true.
        if (pageLoadSpeedBean != null && pageLoadSpeedBean.getStartLoadTime() == 0) {
            hashMap.remove(str);
            return false;
        }
        return true;
    }
}
