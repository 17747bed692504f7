/*
 * Supplies a non-null LogoutHelper.AuthInterceptor from each getResult call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ResultProvider {
    @NotNull
    LogoutHelper.AuthInterceptor getResult();
}
