/*
 * Supplies a fixed business tag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class UserProtocolRequestTag implements BizTag {
    @NotNull
    @Override
    public String getTag() {
        // The same constant string is returned on every call.
        return "UserProtocolRequestHelper";
    }
}
