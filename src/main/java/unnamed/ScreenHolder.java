/*
 * Config holder that owns one ScreenConfig, built with flag false when the holder is created.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ScreenHolder extends ConfigRegistry.Holder {

    @NotNull
    public final ScreenConfig config = new ScreenConfig(false);
}
