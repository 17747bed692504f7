/*
 * Opens the AI oral mission list screen for a native route. The activity path is chosen by device
 * type, and every entry of the incoming parameter map is forwarded as a bundle extra. getBizTag
 * supplies the tag object for this handler's logger, and getValidNativePatterns exposes the
 * patterns it answers to.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.os.BundleKt;

import com.zebra.android.common.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class AiOralMissionListRouter implements NativeRouteHandler, BizLoggable {
    @NotNull
    public final AiOralMissionListTag bizTagHandler = new AiOralMissionListTag();

    @Override
    @NotNull
    public final BizTag getBizTag() {
        return bizTagHandler;
    }

    @Override
    @NotNull
    public final String[] getValidNativePatterns() {
        return AiOralRoutePatterns.patterns;
    }

    @Override
    public final boolean route(@NotNull String path, @NotNull Map<String, String> map, @Nullable Object o) {
        NullChecks.checkNotNullParameter(path, "path");
        BizLoggable.Companion.logger(this).info("startAiOralMissionListActivity: " + map);
        boolean isTablet = DeviceUtils.isTablet();
        Context context = AppContextHolder.getAppContext();
        NullChecks.checkNotNullExpressionValue(context, "getAppContext(...)");
        // The tablet check alone picks the target: tablets get the HD activity path and all other
        // devices get the phone one.
        RouteRequest request = RouterServiceLocator.newRequest(isTablet ? "/bizAiOralApi/AiOralMissionListHDActivity" : "/bizAiOralApi/AiOralMissionListPhoneActivity");
        // Each map entry becomes a Pair, so for example {"missionId":"7"} ends up as a string
        // extra "missionId" = "7" in the bundle.
        ArrayList list = new ArrayList<>(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            list.add(new Pair(key, value));
        }
        Pair[] pairs = (Pair[]) list.toArray(new Pair[0]);
        Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
        if (bundle != null) {
            request.postcard.with(bundle);
        }
        request.navigate(context);
        // Returns true once navigate has been called, so the route always counts as handled.
        return true;
    }
}
