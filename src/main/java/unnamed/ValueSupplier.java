/*
 * Typed form of Function0 that adds no members of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ValueSupplier<T> extends Function0<T> {
}
