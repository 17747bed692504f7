/*
 * Contract for the oral engine's state. It handles room messages, is started with a coroutine
 * scope, room source and replay listener, and exposes messages, connection status, speed, enabled
 * flag, timestamps and durations as flows.
 */
package unnamed;

import android.os.Message;

import com.vallenix.zebra.live.room.RoomMessageHandler;
import com.zebra.android.ai.oral.data.EngineConnectionStatus;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * 这里用于定义引擎需要的状态通知工具类
 */
public interface OralEngineState extends RoomMessageHandler.IRoomMessageHandler, EngineComponent {
    void start(@NotNull CoroutineScope scope, @NotNull AiOralRoomSource source,
               @NotNull EpisodeReplayListener listener);

    @NotNull
    SharedFlow<Message> getMessageFlow();

    /**
     * Status and speed are StateFlows, so they always hold a current value; the others are
     * SharedFlows and carry values only as they are emitted.
     */
    @NotNull
    StateFlow<EngineConnectionStatus> getEngineStatus();

    @NotNull
    StateFlow<Float> getSpeed();

    @NotNull
    SharedFlow<Boolean> getEnabledFlow();

    @NotNull
    SharedFlow<Long> getTimestampFlow();

    @NotNull
    SharedFlow<Long> getDurationFlow();

    @NotNull
    RoomMessageHandler getRoomMessageHandler();
}
