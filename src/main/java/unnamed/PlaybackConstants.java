/*
 * Holds NO_POSITION, a static long set to -100 and not final.
 */
package unnamed;

public final class PlaybackConstants {
    public static long NO_POSITION = -100L;

}
