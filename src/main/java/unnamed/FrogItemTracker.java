/*
 * Creates named tracking items and logs them, one payload per call.
 */
package unnamed;

public interface FrogItemTracker {
    JsonPayloadFactory createFrogItem(String name);

    void logFrogItem(JsonPayloadFactory item);
}
