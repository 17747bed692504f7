/*
 * Replay walkthrough use case with an optional debug panel. The panel is gated by the
 * KEY_DEBUG_PANEL_ENABLED entry in DebugConfig, which counts as on only when it is stored and
 * parses to true. The constructor builds a mark use case wired back to this object and seeds a
 * state flow with the flag. initDebugPanel creates the panel at most once while the flag is on.
 * showDebugPanel then sets the panel view model's visible value, so initDebugPanel must run first.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zebra.android.ai.oral.databinding.AiOralReplayLayoutBinding;
import com.zebra.android.ai.oral.presenter.UseCaseHolderPresenter;
import com.zebra.android.ai.oral.replay.AiOralReplayEngineManager;
import com.zebra.android.ai.oral.replay.activity.AiOralReplayActivity;
import com.zebra.android.ai.oral.replay.view.DebugPanel;
import com.zebra.android.ai.oral.usecase.engine.EngineReplayUseCase;
import com.zebra.android.ai.oral.usecase.walkthrough.BaseWalkthroughUseCase;
import com.zebra.android.ai.oral.usecase.walkthrough.ReplayWalkthroughMarkUseCase;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 调试面板的 walkthrough
 */
@StabilityInferred(parameters = 0)
public final class DebugPanelWalkthroughUseCase extends BaseWalkthroughUseCase implements IReplayWalkthroughUseCase {

    @NotNull
    public final ReplayWalkthroughMarkUseCase markUseCase;

    @NotNull
    public final MutableStateFlow<Boolean> debugPanelEnabledFlow;

    @NotNull
    @Override
    public ReplayWalkthroughMarkUseCase getMarkUseCase() {
        return this.markUseCase;
    }

    /**
     * markUseCase is handed this before debugPanelEnabledFlow is assigned, so that flow is still
     * null if the mark use case reads it during construction.
     */
    public DebugPanelWalkthroughUseCase(@NotNull final UseCaseHolderPresenter useCaseHolderPresenter, @NotNull final EngineDirectAccessor engineDirectAccessor, @NotNull final EngineReplayUseCase engineReplayUseCase, @NotNull final EpisodeReplayListener userDataUseCase, @NotNull final AiOralReplayEngineManager replayEngineManager, final boolean streamingMode) {
        super(useCaseHolderPresenter, engineReplayUseCase, userDataUseCase, engineReplayUseCase.replayState, streamingMode);
        this.markUseCase = new ReplayWalkthroughMarkUseCase(useCaseHolderPresenter, engineDirectAccessor, this, replayEngineManager, engineReplayUseCase);
        // Seeded from the flag at construction only. initDebugPanel and showDebugPanel reread
        // DebugConfig on every call instead of using this flow.
        this.debugPanelEnabledFlow = StateFlowKt.MutableStateFlow(DebugConfig.store.contains("KEY_DEBUG_PANEL_ENABLED")
                ? Boolean.parseBoolean(DebugConfig.getString("KEY_DEBUG_PANEL_ENABLED")) : false);
    }

    @NotNull
    @Override
    public MutableStateFlow<Boolean> getDebugPanelEnabledFlow() {
        return this.debugPanelEnabledFlow;
    }

    @Nullable
    public DebugPanel debugPanel;

    @Override
    public final void initDebugPanel(@NotNull AiOralReplayActivity replayActivity,
            @NotNull AiOralReplayLayoutBinding binding, @NotNull AiOralReplayEngineManager replayEngineManager) {
        boolean debugPanelEnabled;
        // parseBoolean yields true only for "true" in any letter case, so a missing or malformed
        // value leaves the panel off.
        if (DebugConfig.store.contains("KEY_DEBUG_PANEL_ENABLED")) {
            debugPanelEnabled = Boolean.parseBoolean(DebugConfig.getString("KEY_DEBUG_PANEL_ENABLED"));
        } else {
            debugPanelEnabled = false;
        }
        LogTree.Root log = LogTree.ROOT;
        log.tag("WalkthroughUseCase");
        log.debug("debugPanel enabled: " + debugPanelEnabled);
        // Creates no new panel when one already exists or the flag is off, so repeated calls keep
        // the first panel with its original activity and binding.
        if (this.debugPanel != null || !debugPanelEnabled) {
            return;
        }
        this.debugPanel = new DebugPanel(replayActivity, binding, replayEngineManager);
    }

    @Override
    public final void showDebugPanel() {
        boolean enabled = DebugConfig.store.contains("KEY_DEBUG_PANEL_ENABLED")
                ? Boolean.parseBoolean(DebugConfig.getString("KEY_DEBUG_PANEL_ENABLED")) : false;
        if (!enabled) {
            return;
        }
        DebugPanel panel = this.debugPanel;
        // A null panel means initDebugPanel has not built one. This call only logs a warning and
        // does not create the panel.
        if (panel == null) {
            LogTree.Root log = LogTree.ROOT;
            log.tag("WalkthroughUseCase");
            log.warn("debugPanel is null, please call initDebugPanel first");
        } else {
            panel.viewModel.visible.setValue(Boolean.TRUE);
        }
    }
}
