package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Notified with the path when an item starts and when it finishes.
 */
public interface StringEventListener {
    void onStarted(@NotNull String path);

    void onFinished(@NotNull String path);

    /** Told of a toast before it shows (the UI library's toast hook). */
    default void onShowToast(@NotNull String msg) {
        onStarted(msg);
    }

    /** Told of a dialog toast before it shows. */
    default void onShowDialogToast(@NotNull String msg) {
        onFinished(msg);
    }
}
