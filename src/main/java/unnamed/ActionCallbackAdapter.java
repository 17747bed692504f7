package unnamed;

import com.vallenix.engine.sdk.api.ActionStatusCallback;
import com.velvovan.engine.api.YLAIAgent;

import org.jetbrains.annotations.NotNull;

/**
 * A room's action status callback as the agent registers it.
 */
public final class ActionCallbackAdapter implements YLAIAgent.ActionCallback {
    @NotNull
    public final ActionStatusCallback callback;

    public ActionCallbackAdapter(@NotNull ActionStatusCallback callback) {
        this.callback = callback;
    }
}
