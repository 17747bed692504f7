/*
 * Exposes one shared HelperProvider through HelperHolder.helper, set to ClipboardHelper.INSTANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface HelperProvider {

    public static final class HelperHolder {

        @NotNull
        public static final HelperProvider helper = ClipboardHelper.INSTANCE;
    }
}
