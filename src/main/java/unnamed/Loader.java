package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * One item of the share grid: its text and icon, and what a tap on it does.
 */
public final class Loader {
    @NotNull
    public final Runnable action;
    @NotNull
    public final String text;
    public final int drawableId;

    public Loader(@NotNull Runnable action, @NotNull String text, int drawableId) {
        this.action = action;
        this.text = text;
        this.drawableId = drawableId;
    }
}
