/*
 * A base Rive listener whose callbacks all do nothing, except notifyAdvance, which runs the
 * interface's default body.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import app.rive.runtime.kotlin.controllers.RiveFileController;
import app.rive.runtime.kotlin.core.PlayableInstance;

import org.jetbrains.annotations.NotNull;

/**
 * Empty listener. Only notifyPlay, notifyPause and notifyStop can be overridden; the other methods are final.
 */
@StabilityInferred(parameters = 1)
public class RiveListenerAdapter implements RiveFileController.Listener {

    @Override
    public final void notifyAdvance(float elapsed) {
        // Reaches the Kotlin interface's default body through DefaultImpls, passing this listener
        // and the elapsed time.
        RiveFileController.Listener.DefaultImpls.notifyAdvance(this, elapsed);
    }

    @Override
    public void notifyPlay(@NotNull PlayableInstance animation) {
    }

    @Override
    public void notifyPause(@NotNull PlayableInstance animation) {
    }

    @Override
    public void notifyStop(@NotNull PlayableInstance animation) {
    }

    /**
     * notifyLoop and notifyStateChanged are final and empty, so subclasses cannot react to
     * animation loops or to state-machine state changes.
     */
    @Override
    public final void notifyLoop(@NotNull PlayableInstance animation) {
    }

    @Override
    public final void notifyStateChanged(@NotNull String stateMachineName, @NotNull String stateName) {
    }
}
