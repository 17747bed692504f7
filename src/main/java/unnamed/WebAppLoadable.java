package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** How a web app page loads: what it loads and when it shows go through a delegate. */
public interface WebAppLoadable {
    /** Shows the page. */
    void execute();

    void load(@Nullable String url, boolean force);

    void setLoadLogicDelegate(@NotNull WebViewCallback delegate);
}
