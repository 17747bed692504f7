package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * The clients of a combine web view: the page's callbacks (data source), the page loading client
 * (event bus) and the browser-UI client (state holder); the web view's bridge object is dispatched
 * to them once they are set on it.
 */
public interface LiveRoomContext {
    @NotNull
    CombineWebViewCallbacks getDataSource();

    void dispatchEvent(@NotNull Object obj);

    @NotNull
    CombineWebViewClient getEventBus();

    @NotNull
    ActivityListener getStateHolder();
}
