/*
 * A CommonHelper3 configuration tagged "Common"; DEFAULT is a shared instance with debug off.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CommonConfig extends CommonHelper3 {
    @NotNull
    public static final CommonConfig DEFAULT = new CommonConfig(false);

    public CommonConfig(boolean isDebug) {
        super(isDebug);
    }

    @Override
    @NotNull
    public final String getTag() {
        return "Common";
    }
}
