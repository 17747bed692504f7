/*
 * Implements MarkerType with no members of its own, adding no behavior.
 */
package unnamed;

public final class NoOpMarker implements MarkerType {
}
