package unnamed;

import com.vallenix.engine.render.filter.CenterStageFilter;
import com.vallenix.engine.sdk.api.ActionStatusCallback;
import com.vallenix.engine.sdk.api.FaceDetectCallback;
import com.vallenix.engine.sdk.api.HandActionCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What a room asks of its live engine beside the session: the camera's effects, the hand and action
 * checks and the network's condition. The live class's engine (LivePlayEngineBridge) and the agent
 * room's (AgentLiveEngine) both answer it.
 */
public interface LiveEngineFacade {
    @Nullable
    AiOralNetworkCondition getMediaNetworkCondition();

    @Nullable
    AiOralNetworkCondition getSenderMediaNetworkCondition();

    int registerRemoteActionCallback(long callbackId, @NotNull ActionStatusCallback callback);

    int unregisterRemoteActionCallback(long callbackId);

    boolean setCameraRotation(int rotation);

    boolean enableCenterStage(boolean enabled);

    boolean enableBeauty(boolean enabled);

    boolean updateCenterStageConfig(@NotNull CenterStageFilter.CenterStageConfig config);

    void registerFaceDetectCallback(@Nullable FaceDetectCallback callback);

    int startHandActionCheck(@NotNull HandActionCallback callback);

    int stopHandActionCheck();
}
