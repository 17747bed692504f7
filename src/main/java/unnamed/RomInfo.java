package unnamed;

/** The ROM's display version, read once after the privacy agreement (LogConfig). */
public final class RomInfo {
    public static String displayVersion;
}
