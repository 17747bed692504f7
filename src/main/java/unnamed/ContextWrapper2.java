package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Lets the app wrap the base context of its activities before they attach it.
 */
public interface ContextWrapper2 {
    @Nullable
    Context wrapContext(@Nullable Context baseContext);
}
