/*
 * Controls a web page: loading URLs into an optional FrameLayout container, triggering named
 * events with optional params, JavaScript pause and resume notices, back presses and showing
 * state.
 */
package unnamed;

import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebPageController extends ConfigRequest, PreRenderable, WebAppLoadable {
    void callEventTrigger(@NotNull String eventName, @Nullable String params);

    @Nullable
    FrameLayout getContainer();

    @Nullable
    String getUrl();

    /**
     * Loading is returned as a coroutine Job that callers can track or cancel.
     */
    @DownloadMethodMarker
    @NotNull
    Job loadUrl(@Nullable String url, boolean reload);

    void notifyJsPaused();

    void notifyJsResumed();

    boolean onBackPressed();

    void setContainer(@Nullable FrameLayout frameLayout);

    void setOnJsDataReadyCallback(@Nullable Function0<Unit> callback);

    void setShowing(boolean showing);
}
