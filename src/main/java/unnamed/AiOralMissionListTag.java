/*
 * Supplies the fixed log tag string that the mission list router exposes as its biz tag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AiOralMissionListTag implements BizTag {
    @Override
    @NotNull
    public final String getTag() {
        return "AiOralMissionListNativeRouterHandler";
    }
}
