package unnamed;

/** The new coin animation's helper, handed to its delayed steps; it keeps no state of its own. */
public final class CoinsAnimNewHelper {
}
