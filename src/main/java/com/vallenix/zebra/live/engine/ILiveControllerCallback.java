/*
 * Listener for live-engine events. Every method is abstract, so an implementer must define all of
 * them. BaseLiveController calls onConnected, onError, onStop, onServerTimestampOffset, onUserData
 * and the (eid, ugid) form of onVideoKeyframeReceived.
 */
package com.vallenix.zebra.live.engine;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

/**
 * What the engine tells a room: connection, buffering, clock, keyframes and the user data it receives.
 */
public interface ILiveControllerCallback {
    void onConnected();

    void onPrepared();

    /**
     * BaseLiveController passes the engine's errorCode and reason as i1 and i2.
     */
    void onError(int i1, int i2);

    void onStop();

    void onBufferingBegin(int media_stats);

    void onBufferingEnd();

    void onServerTimestampOffset(long offset);

    void onUserData(IUserData userData);

    void onVideoKeyframeReceived(int eid, int ugid);

    void onVideoKeyframeReceived(long ts);

    void onRadioConnected();

    void onRadioConnecting();

    void onRadio(IUserData userData);

    void onTCPConnected();

    void onTCPConnecting();

    void onTCPReconnecting();

    void onUDPConnected();

    void onUDPConnecting();

    void onUDPReconnecting();
}
