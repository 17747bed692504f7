/*
 * Handles native routes for the topicConversationList pattern. getValidNativePatterns advertises
 * that single pattern, and route writes a log line under the RouterTag tag before opening one
 * fixed router destination.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters=0)
public final class TopicConversationRouter implements NativeRouteHandler, BizLoggable {

    @NotNull
    public final RouterTag bizTag = new RouterTag();

    @NotNull
    @Override
    public BizTag getBizTag() {
        return this.bizTag;
    }

    @NotNull
    @Override
    public String[] getValidNativePatterns() {
        // The topic list path (the key the service registry gives this route)
        return new String[]{"topicConversationList"};
    }

    @Override
    public boolean route(@NotNull String path, @NotNull Map<String, String> params, @Nullable Object context) {
        BizLoggable.DefaultImpls.logger(this).log("route to TopicConversationListActivity");
        // The destination is fixed and navigation uses the application context, so the path,
        // params and context passed in are never read.
        RouterServiceLocator.create("/bizHomeHD/ExpandActivity").navigation(AppContextUtils.getAppContext());
        // Reports every call as handled, with no check that navigation succeeded.
        return true;
    }
}
