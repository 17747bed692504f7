/*
 * Marker type that adds no members to the interface it extends.
 */
package unnamed;

public interface DescriptorMarker extends kotlin.reflect.jvm.internal.impl.descriptors.f {
}
