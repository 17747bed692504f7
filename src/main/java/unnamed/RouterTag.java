/*
 * Supplies the fixed tag string that TopicConversationRouter returns as its business tag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class RouterTag implements BizTag {
    @Override
    @NotNull
    public String getTag() {
        return "TopicConversationListNativeRouterHandler";
    }
}
