/*
 * Exposes the screen spec, device mode and a large-screen flag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ScreenInfo {
    @NotNull
    ScreenSpec getScreenSpec();

    @NotNull
    DeviceMode getDeviceMode();

    boolean isLargeScreen();
}
