/*
 * Supplies the fixed tag ZStorage that MmkvStorage returns as its BizTag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class MmkvStorageBizTag implements BizTag {
    @Override
    @NotNull
    public final String getTag() {
        return "ZStorage";
    }
}
