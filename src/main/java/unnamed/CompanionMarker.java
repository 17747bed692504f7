package unnamed;

/**
 * Marks the constructor of a companion that only its owner calls.
 */
public final class CompanionMarker {
    private CompanionMarker() {
    }
}
