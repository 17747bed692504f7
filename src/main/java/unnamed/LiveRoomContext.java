package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Gives access to a live room's data source, event bus and state holder, and dispatches events
 * into the room.
 */
public interface LiveRoomContext {
    @NotNull
    DataSource2 getDataSource();

    void dispatchEvent(@NotNull Object obj);

    @NotNull
    EventBus2 getEventBus();

    @NotNull
    ActivityListener getStateHolder();
}
