/*
 * Handles the home-tab routes. It reads the index, subject, keyfrom and nextUrl parameters, and
 * logs a push-entry event when the data map marks the launch as coming from a push. The index
 * counts tabs from LESSON. A valid index either opens the matching home tab, opens a tablet
 * activity through the router, or is ignored when that tab is hidden. An out-of-range index is
 * logged as an error and makes route return false, so the caller can treat the link as unhandled.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.android.zebraenglish.account.practice.PracticeTabConfigManager;
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab;
import com.vallenix.android.zebraenglish.activity.portal.HomePageTabKt;
import com.zensazo.android.common.frog.data.FrogData;
import com.zebra.android.common.util.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class HomePageRouteHandler implements NativeRouteHandler {
    @NotNull
    @Override
    public String[] getValidNativePatterns() {
        // The home-tab paths, as WeChatShareBridge.pathsFromUrl holds them
        return new String[]{"homeTab", "index"};
    }

    @Override
    public boolean route(@NotNull String path, @NotNull Map<String, String> params, @Nullable Object data) {
        Intrinsics.checkNotNullParameter(path, "path");
        // The cast requires params to be a HashMap at runtime. Any other Map implementation fails
        // here with ClassCastException.
        HashMap<String, String> paramMap = (HashMap<String, String>) params;
        // -1 is the default handed to IntParser.parse. If parsing yields it, the range check below
        // rejects the route.
        int index = IntParser.parse(-1, paramMap.get("index"));
        String nextUrl = UrlParamUtils.getDecodedParam("nextUrl", params);
        int defaultSubject = IntParser.parse(-1, paramMap.get("subject"));
        int keyFrom = IntParser.parse(-1, paramMap.get("keyfrom"));

        // The data argument is only inspected when it is a Map. An OPEN_FROM value equal to "PUSH"
        // logs the push-enter event together with the index.
        Map<?, ?> extras = data instanceof Map ? (Map<?, ?>) data : null;
        if (extras != null && Intrinsics.areEqual(extras.get("OPEN_FROM"), "PUSH")) {
            FrogData frogData = new FrogData("/event/ZebraEngHome/pushEnter");
            frogData.extra("index", index);
            frogData.log();
        }

        String decodedNextUrl = UrlParamUtils.decodeUrl(nextUrl);
        // The index is an offset from LESSON. For example, if LESSON had ordinal 2 and MISC
        // ordinal 5, indexes 0 to 3 pass and select ordinals 2 to 5.
        if (index >= 0 && index <= HomePageTab.MISC.ordinal() - HomePageTab.LESSON.ordinal()) {
            boolean isTabletDevice = DeviceUtils.isTablet();
            HomePageTab tabToOpen = Clocks.fromOrdinal(HomePageTab.LESSON.ordinal() + index);
            boolean isSubjectLearning = true;

            // On tablets the tab always counts as showable here. On phones it follows the
            // practice-tab config, and a null config counts as false.
            if (!isTabletDevice) {
                PracticeTabState config = PracticeTabConfigManager.INSTANCE.getSession().getValidConfig();
                isSubjectLearning = config != null && config.getShowPracticeTab();
            }

            if (!HomePageTabKt.shouldShowTab(tabToOpen, isSubjectLearning)) {
                LogFactory.createBizTree(LogFactory.instance, new HomeRouterHandler(), null, 6)
                        .warn(WebAppServiceInitializer.appendInt(index, "ignore hidden practice tab route: index="));
                // A hidden tab still returns true, so the link counts as handled even though
                // nothing opens.
                return true;
            }

            ServiceLocator.getInstance();

            // The raw index is compared against the LESSON and READING ordinals. On a tablet, an
            // index equal to LESSON.ordinal() skips this block and opens LessonSaleActivity below.
            // On a tablet, an index equal to READING.ordinal() opens ExpandActivity. Every other
            // case opens the home tab.
            if (!isTabletDevice || index != HomePageTab.LESSON.ordinal()) {
                if (isTabletDevice && index == HomePageTab.READING.ordinal()) {
                    RouterServiceLocator
                            .create("/bizHomeHD/ExpandActivity")
                            .navigation(AppContextUtils.getAppContext());
                } else {
                    // Passes the absolute tab ordinal, LESSON.ordinal() + index, together with the
                    // decoded nextUrl, keyFrom and defaultSubject. The decoded URL is only used on
                    // this path.
                    CommonUtils.openHomeTab(null, HomePageTab.LESSON.ordinal() + index, decodedNextUrl, keyFrom, defaultSubject, 33);
                }
                return true;
            }

            RouterServiceLocator
                    .create("/bizHomeHD/LessonSaleActivity")
                    .navigation(AppContextUtils.getAppContext());

            return true;
        } else {
            LogFactory.createBizTree(LogFactory.instance, new HomeRouterHandler(), null, 6)
                    .error(WebAppServiceInitializer.appendInt(index, "HomePageTab index is not valid: "));
            return false;
        }
    }
}
