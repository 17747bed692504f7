/*
 * Contract for the oral-replay progress view. It exposes its progress view and a LiveViewHolder
 * model and takes its presenter through bindPresenter. It receives play-state, progress and
 * time-range updates plus a finished signal.
 */
package unnamed;

import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.zebra.android.ai.oral.replay.presenter.AiOralReplayProgressPresenter;
import com.zebra.android.ai.oral.replay.view.AiOralReplayProgressView;

import org.jetbrains.annotations.NotNull;

public interface OralReplayProgressContract extends IBaseV {
    @NotNull
    AiOralReplayProgressView getProgressView();

    @NotNull
    LiveViewHolder getProgressModel();

    void onPlayFinished();

    void setPlaying(boolean playing);

    void updateProgress(long current, long total);

    void setTimeRange(long start, long end);

    void bindPresenter(@NotNull AiOralReplayProgressPresenter presenter);
}
