package unnamed;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface ScreenMirrorCallback
{
    /**
     * The JSON object must not be null.
     */
    void startMirrorProjection(@NotNull final JSONObject p0);
}
