/*
 * Supplies a fixed logging tag for code that opens web views.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class OpenWebViewLogTag implements BizTag {
    @Override
    @NotNull
    public final String getTag() {
        return "OpenWebViewUtil";
    }
}
