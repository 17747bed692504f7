/*
 * View contract for video transitions: start one from a VideoTransitionInfo with a callback, clear
 * it with a callback, and run an action after the transition.
 */
package unnamed;

import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.zebra.android.ai.oral.data.VideoTransitionInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface VideoTransitionView extends IBaseV {
    void afterTransition(@NotNull Function0<kotlin.Unit> function0);

    void clearVideoTransition(@NotNull Function1<? super kotlin.Unit, kotlin.Unit> function1);

    void startVideoTransition(@NotNull VideoTransitionInfo videoTransitionInfo, @NotNull Function1<Object, kotlin.Unit> function1);
}
