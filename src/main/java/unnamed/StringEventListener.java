package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Notified with the path when an item starts and when it finishes.
 */
public interface StringEventListener {
    void onStarted(@NotNull String path);

    void onFinished(@NotNull String path);
}
