// Stand-in for the AI agent SDK's session (outside code, not served): the real one streams the
// student's microphone and camera to an AI agent and plays the agent's voice back. This one keeps
// the session's state: joining reports CONNECTING, then CONNECTED; leaving reports DISCONNECTED;
// messages go out only while connected (the agent's side keeps what went out); the mutes are kept; the agent's messages and the
// student's voice activity come in through deliverMessage and deliverUserVad, as the agent and the
// SDK's detector would send them. It plays, records and renders nothing.
package com.velvovan.engine.api;

import com.vallenix.engine.render.filter.CenterStageFilter;
import com.vallenix.engine.sdk.api.FaceDetectCallback;
import com.vallenix.engine.sdk.api.HandActionCallback;

public class YLAIAgent {

    public interface YLAIAgentCallback {
        void onAIAgentConnectionError(YLRoomErrorInfo error);

        void onAIAgentConnectionStateChanged(YLAIAgentConnectionState state);

        void onAIAgentMessage(AIAgentMessage message);

        void onAIAgentVadStateChanged(boolean isSpeaking);

        void onUserVadStateChanged(boolean isSpeaking);
    }

    public enum YLAIAgentConnectionState {
        CONNECTING, CONNECTED, DISCONNECTED
    }

    public static class AIAgentMessage {
        public byte[] message;
    }

    /**
     * Filled in place by getMediaNetworkCondition.
     */
    public static class YLMediaNetworkCondition {
        public boolean isConnected;
        public int lossRate;
        public int rtt;
    }

    /**
     * What the agent's action callbacks are registered as.
     */
    public interface ActionCallback {
    }

    private final YLAIAgentCallback callback;
    private YLAIAgentConnectionState state = YLAIAgentConnectionState.DISCONNECTED;
    private boolean microphoneMuted;
    private boolean cameraMuted;
    private boolean playoutMuted;
    private ActionCallback actionCallback;
    private HandActionCallback handActionCallback;

    /** The messages sent to the agent, in order (what the agent's side received). */
    public final java.util.List<byte[]> sentMessages = new java.util.ArrayList<>();

    public YLAIAgent(YLAIAgentCallback callback) {
        this.callback = callback;
    }

    /**
     * Joins the agent of the room.
     */
    public int join(int roomId) {
        if (state != YLAIAgentConnectionState.DISCONNECTED) {
            return -1;
        }
        setState(YLAIAgentConnectionState.CONNECTING);
        setState(YLAIAgentConnectionState.CONNECTED);
        return 0;
    }

    public int leave() {
        if (state == YLAIAgentConnectionState.DISCONNECTED) {
            return -1;
        }
        setState(YLAIAgentConnectionState.DISCONNECTED);
        return 0;
    }

    private void setState(YLAIAgentConnectionState newState) {
        state = newState;
        callback.onAIAgentConnectionStateChanged(newState);
    }

    public int sendMessage(AIAgentMessage message) {
        if (state != YLAIAgentConnectionState.CONNECTED || message.message == null) {
            return -1;
        }
        sentMessages.add(message.message);
        return 0;
    }



    /**
     * A message of the agent reaches the app.
     */
    public void deliverMessage(byte[] data) {
        if (state == YLAIAgentConnectionState.CONNECTED) {
            AIAgentMessage message = new AIAgentMessage();
            message.message = data;
            callback.onAIAgentMessage(message);
        }
    }

    /**
     * The student started or stopped speaking into an open microphone.
     */
    public void deliverUserVad(boolean isSpeaking) {
        if (state == YLAIAgentConnectionState.CONNECTED && !microphoneMuted) {
            callback.onUserVadStateChanged(isSpeaking);
        }
    }

    public int setAIPlayoutMute(boolean mute) {
        playoutMuted = mute;
        return 0;
    }


    public int setMicrophoneSendMute(boolean mute) {
        microphoneMuted = mute;
        return 0;
    }

    public boolean isMicrophoneSendMuted() {
        return microphoneMuted;
    }

    public int setCameraSendMute(boolean mute) {
        cameraMuted = mute;
        return 0;
    }

    public boolean isCameraSendMuted() {
        return cameraMuted;
    }

    /**
     * The level of the student's sent voice; the stand-in records nothing.
     */
    public int getUserAudioLevel() {
        return 0;
    }

    public int registerActionCallback(ActionCallback callback) {
        actionCallback = callback;
        return 0;
    }

    public int unregisterActionCallback() {
        if (actionCallback == null) {
            return -1;
        }
        actionCallback = null;
        return 0;
    }

    public int startHandActionCheck(HandActionCallback callback) {
        handActionCallback = callback;
        return 0;
    }

    public int stopHandActionCheck() {
        handActionCallback = null;
        return 0;
    }

    public void registerFaceDetectCallback(FaceDetectCallback callback) {
    }

    public int enableBeauty(boolean enable) {
        return 0;
    }

    public int enableCenterStage(boolean enable) {
        return 0;
    }

    public int updateCenterStageConfig(CenterStageFilter.CenterStageConfig config) {
        return 0;
    }

    /**
     * The receiving side's condition: connected while the session is, no loss measured.
     */
    public int getMediaNetworkCondition(YLMediaNetworkCondition condition) {
        condition.isConnected = state == YLAIAgentConnectionState.CONNECTED;
        condition.lossRate = 0;
        condition.rtt = 0;
        return 0;
    }

    public int getSenderMediaNetworkCondition(YLMediaNetworkCondition condition) {
        return getMediaNetworkCondition(condition);
    }
}
