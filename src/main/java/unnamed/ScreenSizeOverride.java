package unnamed;

/** Screen sides (dp) that requests report in place of the real screen's, when both are set. */
public final class ScreenSizeOverride {
    public static volatile int widthOverride;
    public static volatile int heightOverride;

    private ScreenSizeOverride() {
    }
}
