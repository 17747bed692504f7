package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Lets the app wrap the base context of its activities before they attach it.
 */
public interface BaseContextWrapper {
    @Nullable
    Context wrapContext(@Nullable Context baseContext);
}
