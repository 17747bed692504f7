/*
 * Adds to LiveEngineBase and RoomMetadataAware a StateFlow of whether the class is open, sending
 * of user data that may throw IOException, and access to the live engine use case.
 */
package unnamed;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.IOException;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface LiveEngineController extends LiveEngineBase, RoomMetadataAware {

    @NotNull
    StateFlow<Boolean> getClassOpenState();

    void sendUserData(@NotNull final IUserData data) throws IOException;

    @NotNull
    AiOralLiveEngine getEngineLiveUseCase();
}
