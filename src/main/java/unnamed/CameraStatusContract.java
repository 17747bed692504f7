package unnamed;

import com.vallenix.zebra.live.common.mvp.IBaseP;
import com.zebra.android.ai.oral.contract.CameraStatus;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface CameraStatusContract extends IBaseP, RoomMetadataAware {
    @NotNull
    StateFlow<CameraStatus> getCameraStatusState();
}
