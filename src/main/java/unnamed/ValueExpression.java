/*
 * An expression exposing an optional value reference, plus flags for having a default, being
 * constant and being resolved.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface ValueExpression extends ExpressionBase {
    @Nullable
    ValueRef<?> getValueRef();

    boolean hasDefault();

    boolean isConst();

    boolean isResolved();
}
