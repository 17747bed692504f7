/*
 * Holds a single integer constant, DEFAULT_CODE, whose value is zero.
 */
package unnamed;

public final class Defaults2 {
    public static final int DEFAULT_CODE = 0;
}
