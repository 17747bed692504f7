/*
 * Factory that hands the live engine its controller.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.zebra.live.engine.BaseLiveController;
import com.vallenix.zebra.live.engine.ControllerBuilder;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class LiveControllerBuilder implements ControllerBuilder {
    @NotNull
    @Override
    public BaseLiveController create() {
        // Each call builds a new AiOralLiveController, and nothing is cached or shared.
        return new AiOralLiveController();
    }
}
