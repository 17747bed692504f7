/*
 * Exposes the Function object that an implementing wrapper delegates to.
 */
package unnamed;

import kotlin.Function;

public interface HasFunctionDelegate {
    Function<?> getFunctionDelegate();
}
