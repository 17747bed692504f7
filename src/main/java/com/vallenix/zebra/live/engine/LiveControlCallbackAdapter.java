package com.vallenix.zebra.live.engine;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

/**
 * Empty implementation of every callback. Listeners can extend it and override only the events
 * they need.
 */
public class LiveControlCallbackAdapter implements ILiveControllerCallback {
    @Override
    public void onConnected() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onError(int i1, int i2) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onBufferingBegin(int media_stats) {

    }

    @Override
    public void onBufferingEnd() {

    }

    @Override
    public void onServerTimestampOffset(long offset) {

    }

    @Override
    public void onUserData(IUserData userData) {

    }

    /**
     * There are two keyframe overloads, one taking eid and ugid and one taking a timestamp.
     * Overriding one does not affect the other.
     */
    @Override
    public void onVideoKeyframeReceived(int eid, int ugid) {

    }

    @Override
    public void onVideoKeyframeReceived(long ts) {

    }

    @Override
    public void onRadioConnected() {

    }

    @Override
    public void onRadioConnecting() {

    }

    @Override
    public void onRadio(IUserData userData) {

    }

    @Override
    public void onTCPConnected() {

    }

    @Override
    public void onTCPConnecting() {

    }

    @Override
    public void onTCPReconnecting() {

    }

    @Override
    public void onUDPConnected() {

    }

    @Override
    public void onUDPConnecting() {

    }

    @Override
    public void onUDPReconnecting() {

    }
}
