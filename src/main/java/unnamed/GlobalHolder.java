/*
 * Holds one public static instance of itself, null until assigned.
 */
package unnamed;

public final class GlobalHolder {
    public static GlobalHolder instance;
}
