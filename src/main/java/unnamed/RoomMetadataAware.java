/*
 * Implemented by components that receive an AiOralRoomSource through a setter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface RoomMetadataAware {
    
    void setRoomMetadataUseCase(@NotNull final AiOralRoomSource roomMetadataUseCase);
}
