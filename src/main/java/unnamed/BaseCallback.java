package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base callback whose hooks do nothing until a subclass overrides them.
 */
public class BaseCallback<T> extends IntParser {
    public void onSuccess(@NonNull T obj) {
    }

    @Nullable
    public Class<? extends ProgressCapable> getResultClass() {
        // Null means no result class is declared.
        return null;
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
    }

    public BaseCallback() {
        super(0);
    }
}
