/*
 * Communication controller for sale live rooms, built on BaseLiveController with LiveType.SELL.
 * Opening video needs a non-null view attached to a window, and pausing closes the stream. User
 * data is serialized into bytes and handed to the byte-array send. It has no blocker, so every
 * message goes to serialization.
 */
package com.vallenix.zebra.live.engine;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.vallenix.zebra.live.common.util.LogUtils;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.common.userdata.base.UserDataWrapper;
import com.vallenix.zebra.live.frog.ICLogger;
import com.vallenix.zebra.live.frog.LiveClogFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 *【带货直播】的通信控制器
 */
public class SaleLiveController extends BaseLiveController {

    public SaleLiveController() {
        super(LiveType.SELL);
    }

    @Override
    public ICLogger getDebugLogger() {
        // Uses the same "lectureInfo" log tag as the lecture controller, so both write under one
        // name.
        return LiveClogFactory.createBaseLog("lectureInfo");
    }

    /**
     * Both engine lifecycle overrides only delegate to the base class and add no behaviour.
     */
    @Override
    public boolean createLiveEngine() {
        return super.createLiveEngine();
    }

    @Override
    public void destroyLiveEngine() {
        super.destroyLiveEngine();
    }

    @Override
    public boolean openVideo(int eid, int gid, View videoView) {
        LogUtils.i("live play");
        // Rejecting a detached view before storing it keeps videoView unchanged when opening
        // fails.
        if (videoView == null || !ViewCompat.isAttachedToWindow(videoView)) {
            return false;
        }
        this.videoView = videoView;

        return startVideo(eid, gid);
    }

    @Override
    public void pauseVideo(int eid, int gid) {
        LogUtils.i("live pauseVideo");
        closeVideo(eid, gid);
    }

    @Override
    public boolean sendUserData(IUserData userData) throws IOException {
        LogUtils.i("send user data: " + userData);
        // userData may be null here; the log writes "null" instead of reading its type.
        getDebugLogger().i("engine", "send", userData == null ? "null": userData.getType(), "isConnected", isConnected);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        UserDataWrapper.serialize(outputStream, userData);
        byte[] data = outputStream.toByteArray();
        boolean ret = false;
        if (data != null) {
            // Returns what the byte-array overload reports; if it is never reached, the result
            // stays false.
            ret = sendUserData(data);
        } else {
            LogUtils.e("serialize failed when send user data");
        }
        return ret;
    }

}
