/*
 * Supplies the fixed log tag used by AiOralPreviewRouteHandler.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PreviewBizTag implements BizTag {
    @Override
    @NotNull
    public String getTag() {
        return "AiOralPreviewNativeRouterHandler";
    }
}
