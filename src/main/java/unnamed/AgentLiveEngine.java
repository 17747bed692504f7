/*
 * Wraps an optional YLAIAgent behind the app's live-engine facade interfaces. Each control method
 * forwards to the agent only when the agent field is set; otherwise it uses -1 as the status, so
 * boolean methods return false and getters return -1 or null. Agent events come in through
 * agentCallback, which logs them and relays connection, message and user-VAD events to the
 * optional AgentLiveListener in callback. Both agent and callback are public mutable fields
 * assigned by outside code, and every method re-reads them on each call. Boolean results treat an
 * agent status of 0 as success and any other value as failure.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.engine.render.filter.CenterStageFilter;
import com.vallenix.engine.sdk.api.ActionStatusCallback;
import com.vallenix.engine.sdk.api.FaceDetectCallback;
import com.vallenix.engine.sdk.api.HandActionCallback;
import com.velvovan.engine.api.YLAIAgent;
import com.velvovan.engine.api.YLRoomErrorInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Single adapter class serving three interfaces, so callers of LiveEngineFacade, LiveMediaEngine
 * and BizLoggable all share the same agent and listener.
 */
@StabilityInferred(parameters = 0)
public final class AgentLiveEngine implements LiveEngineFacade, LiveMediaEngine, BizLoggable {
    /**
     * While this is null, forwarding methods skip the agent and report -1, false or null without
     * throwing.
     */
    @Nullable
    public YLAIAgent agent;

    /**
     * Receives the relayed agent events; while it is null those events are logged where logging
     * exists and then dropped.
     */
    @Nullable
    public AgentLiveListener callback;

    /**
     * Returned by getBizTag, so every BizLoggable.getLogger(this) call in this class logs under
     * this tag.
     */
    @NotNull
    public final TaggedString logger = new TaggedString("AgentLiveEngineFacade");

    /**
     * Reads engine.callback afresh on every event, so replacing the listener takes effect from the
     * next event without re-registering anything with the agent.
     */
    @NotNull
    public final YLAIAgent.YLAIAgentCallback agentCallback = new YLAIAgent.YLAIAgentCallback() {
        @Override
        public final void onAIAgentConnectionError(@NotNull YLRoomErrorInfo error) {
            AgentLiveEngine engine = AgentLiveEngine.this;
            engine.getClass();
            // failReason goes only to the log; the listener gets just code and subcode.
            BizLoggable.getLogger(engine).error("onAIAgentConnectionError: code=" + error.code + ", subcode=" + error.subcode + ", reason=" + error.failReason);
            AgentLiveListener agentLiveListener = engine.callback;
            if (agentLiveListener != null) {
                agentLiveListener.onConnectionError(error.code, error.subcode);
            }
        }

        @Override
        public final void onAIAgentConnectionStateChanged(@NotNull YLAIAgent.YLAIAgentConnectionState state) {
            AgentLiveEngine engine = AgentLiveEngine.this;
            engine.getClass();
            BizLoggable.getLogger(engine).info("onAIAgentConnectionStateChanged: " + state);
            // Only CONNECTING, CONNECTED and DISCONNECTED reach the listener; any other state
            // value is only logged.
            if (state == YLAIAgent.YLAIAgentConnectionState.CONNECTING) {
                AgentLiveListener agentLiveListener = engine.callback;
                if (agentLiveListener != null) {
                    agentLiveListener.onConnecting();
                }
            } else if (state == YLAIAgent.YLAIAgentConnectionState.CONNECTED) {
                AgentLiveListener agentLiveListener2 = engine.callback;
                if (agentLiveListener2 != null) {
                    agentLiveListener2.onConnected();
                }
            } else if (state == YLAIAgent.YLAIAgentConnectionState.DISCONNECTED) {
                AgentLiveListener agentLiveListener3 = engine.callback;
                if (agentLiveListener3 != null) {
                    agentLiveListener3.onDisconnected();
                }
            }
        }

        @Override
        public final void onAIAgentMessage(@NotNull YLAIAgent.AIAgentMessage message) {
            // A message whose payload is null is dropped without logging, so onMessage never
            // receives a null array.
            byte[] data = message.message;
            if (data != null) {
                AgentLiveListener agentLiveListener = AgentLiveEngine.this.callback;
                if (agentLiveListener != null) {
                    agentLiveListener.onMessage(data);
                }
            }
        }

        @Override
        public final void onAIAgentVadStateChanged(boolean isSpeaking) {
            AgentLiveEngine engine = AgentLiveEngine.this;
            engine.getClass();
            BizLoggable.getLogger(engine).debug("onAIAgentVadStateChanged: " + isSpeaking);
        }

        @Override
        public final void onUserVadStateChanged(boolean isSpeaking) {
            AgentLiveEngine engine = AgentLiveEngine.this;
            engine.getClass();
            BizLoggable.getLogger(engine).debug("onUserVadStateChanged: " + isSpeaking);
            AgentLiveListener agentLiveListener = engine.callback;
            if (agentLiveListener != null) {
                agentLiveListener.onUserVadStateChanged(isSpeaking);
            }
        }
    };

    /**
     * Listener for relayed agent events; calls arrive on whatever thread the agent invokes
     * agentCallback on.
     */
    public interface AgentLiveListener {
        void onConnectionError(int code, int subcode);

        void onMessage(@NotNull byte[] message);

        void onConnecting();

        void onDisconnected();

        void onConnected();

        void onUserVadStateChanged(boolean isSpeaking);
    }

    /**
     * Returns the agent's raw status, or -1 when there is no agent.
     */
    @Override
    public int unregisterRemoteActionCallback(long id) {
        YLAIAgent yLAIAgent = this.agent;
        int unregisterActionCallback = yLAIAgent != null ? yLAIAgent.unregisterActionCallback() : -1;
        BizLoggable.getLogger(this).info(WebAppServiceInitializer.appendInt(unregisterActionCallback, "unregisterRemoteActionCallback result: "));
        return unregisterActionCallback;
    }

    /**
     * Wraps the bytes in a new AIAgentMessage and returns true only for status 0; with no agent
     * the -1 status gives false. The log records the status and data.length, not the content.
     */
    public boolean sendAgentMessage(@NotNull byte[] data) {
        NullChecks.checkParameterNotNull(data, "data");
        YLAIAgent.AIAgentMessage aIAgentMessage = new YLAIAgent.AIAgentMessage();
        aIAgentMessage.message = data;
        YLAIAgent yLAIAgent = this.agent;
        int sendMessage = yLAIAgent != null ? yLAIAgent.sendMessage(aIAgentMessage) : -1;
        BizLoggable.getLogger(this).info("send agent message result: " + sendMessage + ", size: " + data.length);
        return sendMessage == 0;
    }

    @Override
    public boolean updateCenterStageConfig(@NotNull CenterStageFilter.CenterStageConfig centerStageConfig) {
        YLAIAgent yLAIAgent = this.agent;
        int updateCenterStageConfig = yLAIAgent != null ? yLAIAgent.updateCenterStageConfig(centerStageConfig) : -1;
        BizLoggable.getLogger(this).info(WebAppServiceInitializer.appendInt(updateCenterStageConfig, "updateCenterStageConfig result:"));
        if (updateCenterStageConfig == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setCameraRotation(int rotation) {
        BizLoggable.getLogger(this).info(WebAppServiceInitializer.appendInt(rotation, "setCameraRotation ignored for agent live: "));
        return true;
    }

    @Override
    public int getUserAudioLevel() {
        YLAIAgent yLAIAgent = this.agent;
        if (yLAIAgent != null) {
            return yLAIAgent.getUserAudioLevel();
        }
        return -1;
    }

    /**
     * Unmutes playback of the AI's audio by calling setAIPlayoutMute(false); true only on status
     * 0.
     */
    public boolean startAudio() {
        YLAIAgent yLAIAgent = this.agent;
        int aIPlayoutMute = yLAIAgent != null ? yLAIAgent.setAIPlayoutMute(false) : -1;
        BizLoggable.getLogger(this).info(WebAppServiceInitializer.appendInt(aIPlayoutMute, "startAudio setAIPlayoutMute(false): "));
        if (aIPlayoutMute == 0) {
            return true;
        }
        return false;
    }

    /**
     * Mirror of startAudio: mutes AI playback with setAIPlayoutMute(true). The microphone is
     * untouched; setMicrophoneSendMute controls that.
     */
    public boolean pauseAudio() {
        YLAIAgent yLAIAgent = this.agent;
        int aIPlayoutMute = yLAIAgent != null ? yLAIAgent.setAIPlayoutMute(true) : -1;
        BizLoggable.getLogger(this).info(WebAppServiceInitializer.appendInt(aIPlayoutMute, "pauseAudio setAIPlayoutMute(true): "));
        if (aIPlayoutMute == 0) {
            return true;
        }
        return false;
    }

    @Override
    @NotNull
    public BizTag getBizTag() {
        return this.logger;
    }

    @Override
    public int registerRemoteActionCallback(long id, @NotNull final ActionStatusCallback callback) {
        NullChecks.checkParameterNotNull(callback, "callback");
        final ActionCallbackAdapter adapter = new ActionCallbackAdapter(callback);
        YLAIAgent yLAIAgent = this.agent;
        int registerActionCallback = yLAIAgent != null ? yLAIAgent.registerActionCallback(adapter) : -1;
        BizLoggable.getLogger(this).info(WebAppServiceInitializer.appendInt(registerActionCallback, "registerRemoteActionCallback result: "));
        return registerActionCallback;
    }

    @Override
    public int setMicrophoneSendMute(boolean mute) {
        YLAIAgent yLAIAgent = this.agent;
        int microphoneSendMute = yLAIAgent != null ? yLAIAgent.setMicrophoneSendMute(mute) : -1;
        BizLoggable.getLogger(this).info("setMicrophoneSendMute: " + mute + ", result:" + microphoneSendMute);
        return microphoneSendMute;
    }

    @Override
    public int startHandActionCheck(@NotNull HandActionCallback callback) {
        NullChecks.checkParameterNotNull(callback, "callback");
        YLAIAgent yLAIAgent = this.agent;
        int startHandActionCheck = yLAIAgent != null ? yLAIAgent.startHandActionCheck(callback) : -1;
        BizLoggable.getLogger(this).info(WebAppServiceInitializer.appendInt(startHandActionCheck, "startHandActionCheck result:"));
        return startHandActionCheck;
    }

    @Override
    public int stopHandActionCheck() {
        YLAIAgent yLAIAgent = this.agent;
        int stopHandActionCheck = yLAIAgent != null ? yLAIAgent.stopHandActionCheck() : -1;
        BizLoggable.getLogger(this).info(WebAppServiceInitializer.appendInt(stopHandActionCheck, "stopHandActionCheck result:"));
        return stopHandActionCheck;
    }

    @Override
    public void registerFaceDetectCallback(@Nullable FaceDetectCallback callback) {
        YLAIAgent yLAIAgent = this.agent;
        if (yLAIAgent != null) {
            yLAIAgent.registerFaceDetectCallback(callback);
        }
    }

    @Override
    public boolean enableBeauty(boolean enable) {
        YLAIAgent yLAIAgent = this.agent;
        int enableBeauty = yLAIAgent != null ? yLAIAgent.enableBeauty(enable) : -1;
        BizLoggable.getLogger(this).info("enableBeauty: " + enable + ", result:" + enableBeauty);
        if (enableBeauty == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean enableCenterStage(boolean enable) {
        YLAIAgent yLAIAgent = this.agent;
        int enableCenterStage = yLAIAgent != null ? yLAIAgent.enableCenterStage(enable) : -1;
        BizLoggable.getLogger(this).info("enableCenterStage: " + enable + ", result:" + enableCenterStage);
        if (enableCenterStage == 0) {
            return true;
        }
        return false;
    }

    @Override
    @Nullable
    public AiOralNetworkCondition getMediaNetworkCondition() {
        YLAIAgent.YLMediaNetworkCondition yLMediaNetworkCondition = new YLAIAgent.YLMediaNetworkCondition();
        YLAIAgent yLAIAgent = this.agent;
        if (yLAIAgent != null && yLAIAgent.getMediaNetworkCondition(yLMediaNetworkCondition) == 0) {
            return new AiOralNetworkCondition(yLMediaNetworkCondition.isConnected, yLMediaNetworkCondition.lossRate, yLMediaNetworkCondition.rtt);
        }
        return null;
    }

    @Override
    @Nullable
    public AiOralNetworkCondition getSenderMediaNetworkCondition() {
        // Same out-parameter contract as getMediaNetworkCondition, but for the sending direction.
        YLAIAgent.YLMediaNetworkCondition yLMediaNetworkCondition = new YLAIAgent.YLMediaNetworkCondition();
        YLAIAgent yLAIAgent = this.agent;
        if (yLAIAgent != null && yLAIAgent.getSenderMediaNetworkCondition(yLMediaNetworkCondition) == 0) {
            return new AiOralNetworkCondition(yLMediaNetworkCondition.isConnected, yLMediaNetworkCondition.lossRate, yLMediaNetworkCondition.rtt);
        }
        return null;
    }
}
