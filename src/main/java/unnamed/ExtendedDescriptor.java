/*
 * An empty interface that extends f and declares no members of its own.
 */
package unnamed;

public interface ExtendedDescriptor extends kotlin.reflect.jvm.internal.impl.descriptors.f {
}
