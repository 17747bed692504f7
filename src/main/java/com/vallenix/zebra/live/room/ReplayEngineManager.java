package com.vallenix.zebra.live.room;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.vallenix.zebra.live.engine.IReplayControllerCallback;
import com.vallenix.zebra.live.engine.IReplayEngineCtrl;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a replay room: hands the recorded user data to the room's modules as the replay plays it.
 */
public class ReplayEngineManager implements IReplayEngineCtrl, DefaultLifecycleObserver {

    private final List<IReplayControllerCallback> callbacks = new ArrayList<>();

    public void addCallback(IReplayControllerCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Hands one recorded user data to the room, as the replay reaches it.
     */
    public void dispatchUserData(IUserData userData) {
        for (IReplayControllerCallback callback : callbacks) {
            callback.onUserData(userData);
        }
    }

    /**
     * After a seek: the latest snapshot and what was recorded after it.
     */
    public void dispatchSimulatedRoom(List<IUserData> userDataList) {
        for (IReplayControllerCallback callback : callbacks) {
            callback.onSimulatedRoom(userDataList);
        }
    }

    @Override
    public boolean openVideo(int eid, int groupId, View videoView) {
        return videoView != null;
    }

    @Override
    public void closeVideo(int eid, int groupId) {
    }

    @Override
    public void audioStartReceive(int userId) {
    }

    @Override
    public void audioStopReceive(int userId) {
    }

    @Override
    public int getSpeechOutputLevel(int userId) {
        return 0;
    }
}
