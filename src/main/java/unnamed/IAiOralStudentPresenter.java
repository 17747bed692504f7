package unnamed;

import com.vallenix.zebra.live.common.mvp.IBaseP;
import com.zebra.android.ai.oral.contract.CameraStatus;
import com.zebra.android.ai.oral.view.AiOralStudentModuleView;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * The room's student module presenter: it drives the student's module view, gets the room's
 * metadata, and tells whether the student's camera has delivered frames.
 */
public interface IAiOralStudentPresenter extends IBaseP<AiOralStudentModuleView>, RoomMetadataAware {
    @NotNull
    StateFlow<CameraStatus> getCameraStatusState();
}
