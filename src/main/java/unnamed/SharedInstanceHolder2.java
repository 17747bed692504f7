/*
 * Keeps one static, unsynchronized reference to its own type, null until assigned.
 */
package unnamed;

public final class SharedInstanceHolder2 {
    public static SharedInstanceHolder2 instance;
}
