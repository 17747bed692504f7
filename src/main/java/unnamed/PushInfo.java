package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * One push as a channel hands it on: its payload (the JSON text the server attached), title and content.
 */
public final class PushInfo {
    @NotNull
    public final String payload;
    @NotNull
    public final String title;
    @NotNull
    public final String content;

    public PushInfo(@NotNull String payload, @NotNull String title, @NotNull String content) {
        this.payload = payload;
        this.title = title;
        this.content = content;
    }
}
