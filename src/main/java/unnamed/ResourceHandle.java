/*
 * Marker type adding nothing to AutoCloseable, usable in try-with-resources.
 */
package unnamed;

public interface ResourceHandle extends AutoCloseable {
}
