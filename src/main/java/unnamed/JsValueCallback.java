package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * Callback that receives one value of type T, which may be null.
 */
public interface JsValueCallback<T> {
    void onReceiveValue(@Nullable T t);
}
