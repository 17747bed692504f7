/*
 * Holds one volatile field, so a write to it is visible to other threads.
 */
package unnamed;

public class LazyHolder {

    public volatile kotlin.reflect.jvm.internal.impl.protobuf.h parser;
}
