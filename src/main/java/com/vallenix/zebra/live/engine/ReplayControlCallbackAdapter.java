/*
 * Lets a replay listener subclass this and override only the events it handles. Every body is
 * empty, so any event that is not overridden is dropped silently.
 */
package com.vallenix.zebra.live.engine;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.util.List;

/**
 * Empty implementation of every replay callback, so listeners override only what they need.
 */
public class ReplayControlCallbackAdapter implements IReplayControllerCallback {
    @Override
    public void onError(int type, int errorCode) {
    }

    @Override
    public void onVideoKeyframeReceived(int senderId, int videoTrackType) {
    }

    @Override
    public void onSimulatedRoom(List<IUserData> userDataList) {
    }

    @Override
    public void onUserData(IUserData userData) {
    }

    @Override
    public void onMediaInfo(MediaInfo mediaInfo) {
    }

    @Override
    public void onSyncMedia() {
    }

    @Override
    public void onReplayLoadingStatus(boolean loading) {
    }
}
