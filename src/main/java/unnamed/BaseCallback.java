package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base callback of an API call whose hooks do nothing until a subclass overrides them; the dialog of
 * getResultClass shows while the call runs.
 */
public class BaseCallback<T> extends ApiRequestCallback<T> {
    @Override
    public void onSuccess(@NonNull T obj) {
    }

    @Nullable
    public Class<? extends ProgressCapable> getResultClass() {
        // Null means no result class is declared.
        return null;
    }

    @Override
    public Class<? extends ProgressCapable> getProgressDialogClass() {
        return getResultClass();
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
    }

    public BaseCallback() {
    }
}
