/*
 * Stateless implementation of DefaultProviderContract, exposed as one shared instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultProvider implements DefaultProviderContract {

    @NotNull
    public static final DefaultProvider instance = new DefaultProvider();
}
