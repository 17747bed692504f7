/*
 * Returns the constant tag "HomeNativeRouterHandler" whenever a BizTag is asked for its tag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class HomeRouterHandler implements BizTag {
    @Override
    @NotNull
    public final String getTag() {
        return "HomeNativeRouterHandler";
    }
}
