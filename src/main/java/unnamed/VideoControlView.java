package unnamed;

import android.widget.ImageView;

import com.zebra.video.player.features.control.DisplayMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * getProjectionImage may return null; getCurrentDisplayMode never may.
 */
public interface VideoControlView extends LifecycleAware {
    void canShowControlView(boolean canShow);

    void hideControllerView(boolean isAnimate, @NotNull String from);

    void showControlView(boolean isAnimate, @NotNull String from);

    boolean isControllerAppear();

    boolean isLock();

    @Nullable
    ImageView getProjectionImage();

    @NotNull
    DisplayMode getCurrentDisplayMode();

    void resetTickerForHideControl();

    void registerControlViewListener(@NotNull ControlViewListener listener);
}
