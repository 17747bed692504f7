/*
 * A Function1 from P to R that adds no members of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ParamFunction<P, R> extends Function1<P, R> {
}
