/*
 * Declares the home screen's tab hooks: attaching tabs to a HomeActivity with an optional
 * StateFlow of HomePageTab values, and preloading and releasing a web app by tab.
 */
package unnamed;

import com.vallenix.android.zebraenglish.activity.portal.HomePageTab;
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeTabController {

    void preloadWebAppByTab();

    void attachTabs(@NotNull HomeActivity activity, @Nullable StateFlow<? extends HomePageTab> homePageTabsFlow);

    void releasePreloadWebApp();
}
