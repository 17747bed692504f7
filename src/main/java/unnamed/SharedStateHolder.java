/*
 * Loads one ConfigStore into a static field the first time the class is used, calling
 * ConfigStoreFactory.getInstance() before getStore().
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class SharedStateHolder {
    public static final ConfigStore state;

    static {
        ConfigStoreFactory.getInstance().getClass();
        state = ConfigStoreFactory.getStore();
    }
}
