/*
 * A Map that also carries Kotlin's mapped-type marker and adds snapshot, which returns an untyped
 * Object.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface MutableMapView<K, V> extends Map<K, V>, KMappedMarker {
    Object snapshot();
}
