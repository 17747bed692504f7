/*
 * A character style whose updateDrawState does nothing, shared through one static INSTANCE.
 * Applying it changes nothing about how the text is drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoOpCharacterStyle extends CharacterStyle {
    @NotNull
    public static final NoOpCharacterStyle INSTANCE = new NoOpCharacterStyle();

    @Override
    public final void updateDrawState(@Nullable TextPaint paint) {
    }
}
