package com.vallenix.zebra.live.room;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The room's message bus on the main thread: each message goes to every registered handler (the
 * room activity and its modules), in registration order.
 */
public class RoomMessageHandler extends Handler {

    /**
     * A readiness bit of the enter-room flow in arg1.
     */
    public static final int MSG_ENTER_ROOM = 3;
    /**
     * An enter-room step in obj; arg1 is 1 when the step is done.
     */
    public static final int MSG_LOG_ENTER_ROOM_STATUS = 5;
    public static final int MSG_CLICK_ROOM_BACK = 6;
    public static final int MSG_ENTER_ROOM_FLOW_VIEW_GONE = 7;
    public static final int MSG_KEYNOTE_RESOURCES_EMPTY = 8;
    /**
     * Whether the teacher's audio is to be received, as a Boolean in obj.
     */
    public static final int MSG_UPDATE_RECEIVE_AUDIO_STATUS = 9;
    /**
     * Where a replay seek starts, the npt as a Long in obj.
     */
    public static final int MSG_REPLAY_SEEK_START_NPT = 12;

    public interface IRoomMessageHandler {
        void handleMessage(Message msg);
    }

    private final List<IRoomMessageHandler> handlers = new CopyOnWriteArrayList<>();

    public RoomMessageHandler() {
        super(Looper.getMainLooper());
    }

    public void registerMessageHandler(IRoomMessageHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void unregisterMessageHandler(IRoomMessageHandler handler) {
        handlers.remove(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        for (IRoomMessageHandler handler : handlers) {
            handler.handleMessage(msg);
        }
    }

    public void sendEnterRoomMessage(int flag) {
        sendEnterRoomMessage(flag, 0);
    }

    public void sendEnterRoomMessage(int flag, long delayMillis) {
        sendMessageDelayed(obtainMessage(MSG_ENTER_ROOM, flag, 0), delayMillis);
    }

    public void sendLogEnterRoomStatusMessage(EnterRoomStep step, boolean done) {
        sendMessage(obtainMessage(MSG_LOG_ENTER_ROOM_STATUS, done ? 1 : 0, 0, step));
    }

    public void sendKeynoteResourcesEmpty() {
        sendEmptyMessage(MSG_KEYNOTE_RESOURCES_EMPTY);
    }

    public void sendClickRoomBackMessage() {
        sendEmptyMessage(MSG_CLICK_ROOM_BACK);
    }

    public void sendGoneEnterRoomFlowViewMessage() {
        sendEmptyMessage(MSG_ENTER_ROOM_FLOW_VIEW_GONE);
    }

    public void sendUpdateReceiveAudioStatus(boolean receive) {
        sendMessage(obtainMessage(MSG_UPDATE_RECEIVE_AUDIO_STATUS, receive));
    }

    public void sendReplaySeekStartNpt(long npt) {
        sendMessage(obtainMessage(MSG_REPLAY_SEEK_START_NPT, npt));
    }

    /**
     * Drops pending messages and every handler; the room is over.
     */
    public void release() {
        removeCallbacksAndMessages(null);
        handlers.clear();
    }
}
