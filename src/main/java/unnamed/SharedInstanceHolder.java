/*
 * Holds one mutable static reference to its own type, which stays null until it is assigned.
 */
package unnamed;

public final class SharedInstanceHolder {

    public static SharedInstanceHolder instance;
}
