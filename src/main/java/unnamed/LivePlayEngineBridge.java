/*
 * Singleton adapter that maps LiveEngineFacade calls onto the static LivePlayEngine, LiveEngine
 * and BeautyManager APIs. Status codes from the engines are either returned unchanged or turned
 * into booleans where 0 means success. Network condition snapshots are copied into
 * AiOralNetworkCondition values.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.engine.beauty.BeautyManager;
import com.vallenix.engine.render.filter.CenterStageFilter;
import com.vallenix.engine.sdk.api.ActionStatusCallback;
import com.vallenix.engine.sdk.api.FaceDetectCallback;
import com.vallenix.engine.sdk.api.HandActionCallback;
import com.vallenix.engine.sdk.api.LivePlayEngine;
import com.vallenix.engine.sdk.api.MediaNetworkCondition;
import com.vallenix.zebra.live.engine.LiveEngine;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class LivePlayEngineBridge implements LiveEngineFacade {

    /**
     * The single shared bridge; it holds no state of its own.
     */
    @NotNull
    public static final LivePlayEngineBridge INSTANCE = new LivePlayEngineBridge();
    @Override
    @Nullable
    public final AiOralNetworkCondition getMediaNetworkCondition() {
        MediaNetworkCondition networkCondition = LivePlayEngine.getMediaNetworkCondition();
        if (networkCondition != null) {
            return new AiOralNetworkCondition(networkCondition.isConnected, networkCondition.lossRate, networkCondition.rtt);
        }
        return null;
    }
    @Override
    @Nullable
    public final AiOralNetworkCondition getSenderMediaNetworkCondition() {
        MediaNetworkCondition clientCondition = LivePlayEngine.getSenderMediaNetworkCondition();
        if (clientCondition != null) {
            return new AiOralNetworkCondition(clientCondition.isConnected, clientCondition.lossRate, clientCondition.rtt);
        }
        return null;
    }
    @Override
    public final int unregisterRemoteActionCallback(long callbackId) {
        return LiveEngine.unregisterRemoteActionCallback(callbackId);
    }
    @Override
    public final boolean setCameraRotation(int rotation) {
        return LivePlayEngine.setCameraRotation(rotation) == 0;
    }
    @Override
    public final int registerRemoteActionCallback(long callbackId, @NotNull ActionStatusCallback actionStatusCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionStatusCallback, "callback");
        return LiveEngine.registerRemoteActionCallback(callbackId, actionStatusCallback);
    }
    @Override
    public final boolean enableCenterStage(boolean enabled) {
        return LivePlayEngine.setCenterStageEnabled(enabled) == 0;
    }
    @Override
    public final boolean enableBeauty(boolean enabled) {
        BeautyManager.getInstance().enableBeauty(enabled);
        return true;
    }
    @Override
    public final void registerFaceDetectCallback(@Nullable FaceDetectCallback faceDetectCallback) {
        LivePlayEngine.registerFaceDetectCallback(faceDetectCallback);
    }
    @Override
    public final int startHandActionCheck(@NotNull HandActionCallback handActionCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handActionCallback, "callback");
        return LivePlayEngine.startHandActionCheck(handActionCallback);
    }
    @Override
    public final int stopHandActionCheck() {
        return LivePlayEngine.stopHandActionCheck();
    }
    @Override
    public final boolean updateCenterStageConfig(@NotNull CenterStageFilter.CenterStageConfig centerStageConfig) {
        return LivePlayEngine.updateCenterStageConfig(centerStageConfig) == 0;
    }
}
