/*
 * Holds two route parameter names and the hide-navigation key. The key is chosen once, when the
 * class loads, and uses the pad variant when DeviceUtils.isPad() is true.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NavigationConstants {

    @NotNull
    public static final String[] routeParamNames = new String[]{"topicConversation", "url"};

    @NotNull
    public static final String hideNavigationKey = com.zebra.android.common.util.DeviceUtils.isPad() ? "hideNavigationForPad" : "hideNavigation";
}
