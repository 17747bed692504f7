package com.vallenix.zebra.live.engine;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.util.List;

/**
 * What the replay engine tells a room: the recorded user data as the replay plays it, the room
 * rebuilt after a seek, the media and its loading state.
 */
public interface IReplayControllerCallback {
    void onError(int type, int errorCode);

    void onVideoKeyframeReceived(int senderId, int videoTrackType);

    /**
     * After a seek: the room's latest snapshot and the user data recorded after it, up to the new
     * position.
     */
    void onSimulatedRoom(List<IUserData> userDataList);

    void onUserData(IUserData userData);

    void onMediaInfo(MediaInfo mediaInfo);

    void onSyncMedia();

    void onReplayLoadingStatus(boolean loading);
}
