/*
 * Builds a Compose debug overlay on top of the replay screen. The view model is made from the
 * engine manager, and its content renders through a composable lambda bound to this panel. The
 * ComposeView is added to the layout root and pinned to all four edges of it. The view model's
 * state is then collected in the activity's lifecycle scope for as long as that scope lives.
 */
package com.zebra.android.ai.oral.replay.view;

import android.view.View;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zebra.android.ai.oral.databinding.AiOralReplayLayoutBinding;
import com.zebra.android.ai.oral.replay.AiOralReplayEngineManager;
import com.zebra.android.ai.oral.replay.activity.AiOralReplayActivity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

import unnamed.DebugPanelViewModel;
import unnamed.cp1;

@StabilityInferred(parameters = 0)
public final class DebugPanel {

    @NotNull
    public final DebugPanelViewModel viewModel;

    @NotNull
    public final ComposeView composeView;

    public DebugPanel(@NotNull AiOralReplayActivity replayActivity, @NotNull AiOralReplayLayoutBinding binding, @NotNull AiOralReplayEngineManager replayEngineManager) {
        cp1.f(replayActivity, "replayActivity");
        cp1.f(binding, "binding");
        cp1.f(replayEngineManager, "replayEngineManager");
        this.viewModel = new DebugPanelViewModel(replayEngineManager);
        ComposeView composeView = new ComposeView(replayActivity, null, 0, 6, null);
        // ConstraintSet addresses views by id, so the new view needs a unique one before any
        // connect call can refer to it.
        composeView.setId(View.generateViewId());
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1540836446, true, new DebugPanel$composeView$1$1(this)));
        this.composeView = composeView;
        ConstraintLayout root = binding.getRoot();
        root.addView(composeView);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning first copies the constraints of the views already in the root, so applyTo keeps
        // their layout and only adds the new view's constraints.
        constraintSet.clone(root);
        // The sides 1 to 4 are LEFT, RIGHT, TOP and BOTTOM, and target 0 is the parent, so the
        // overlay spans the whole root.
        constraintSet.connect(composeView.getId(), 1, 0, 1, 0);
        constraintSet.connect(composeView.getId(), 2, 0, 2);
        constraintSet.connect(composeView.getId(), 3, 0, 3);
        constraintSet.connect(composeView.getId(), 4, 0, 4);
        constraintSet.applyTo(root);
        // lifecycleScope is cancelled when the activity is destroyed, which ends this collection
        // with it.
        FlowKt.launchIn(FlowKt.onEach(this.viewModel.state, new DebugPanel$2(this, null)), LifecycleOwnerKt.getLifecycleScope(replayActivity));
    }
}
