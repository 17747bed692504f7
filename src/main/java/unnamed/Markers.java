/*
 * Groups two nested marker interfaces that declare no members.
 */
package unnamed;

public interface Markers {

    interface Marker {
    }

    interface SecondaryMarker {
    }
}
