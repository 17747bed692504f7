/*
 * Supplies a Typeface on request; callers must handle a null result.
 */
package unnamed;

import android.graphics.Typeface;

import org.jetbrains.annotations.Nullable;

public interface TypefaceProvider {
    @Nullable
    Typeface getTypeface();
}
