/*
 * Supplies the home page tab.
 */
package unnamed;

import com.vallenix.android.zebraenglish.activity.portal.HomePageTab;

import org.jetbrains.annotations.NotNull;

public interface HomePageTabProvider {
    @NotNull
    HomePageTab getHomePageTab2();
}
