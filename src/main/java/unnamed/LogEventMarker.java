/*
 * Marker interface that adds no members to LoggableEvent.
 */
package unnamed;

public interface LogEventMarker extends LoggableEvent {
}
