/*
 * Communication controller for the lecture live room, built on BaseLiveController with
 * LiveType.LECTURE. It opens video only into a view attached to a window and pauses by closing the
 * stream. Before sending, it serializes user data, skipping any message the injected
 * SendingUserDataBlocker rejects.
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
 *【课程直播】的【直播间】的通信控制器
 */
public class LectureLiveController extends BaseLiveController {

    /**
     * May be null; in that case no message is blocked.
     */
    private final SendingUserDataBlocker sendingUserDataBlocker;

    public LectureLiveController(SendingUserDataBlocker sendingUserDataBlocker) {
        super(LiveType.LECTURE);

        this.sendingUserDataBlocker = sendingUserDataBlocker;
    }

    @Override
    public ICLogger getDebugLogger() {
        return LiveClogFactory.createBaseLog("lectureInfo");
    }


    @Override
    public boolean openVideo(int eid, int gid, View videoView) {
        LogUtils.i("live play");
        // A null or detached view returns false before it is stored, so videoView keeps its
        // previous value.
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
        // A blocked message is logged and returns false, the same result a failed send gives the
        // caller.
        if (sendingUserDataBlocker != null && sendingUserDataBlocker.shouldBlock(userData)) {
            getDebugLogger().i("userDataNotSent", "content", userData.toString());
            return false;
        }

        LogUtils.i("send user data: " + userData);
        // The log guards against null userData by writing "null" instead of reading its type.
        getDebugLogger().i("engine", "send", userData == null ? "null": userData.getType(), "isConnected", isConnected);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        UserDataWrapper.serialize(outputStream, userData);
        byte[] data = outputStream.toByteArray();
        boolean ret = false;
        if (data != null) {
            // Calls the byte-array overload, not this method, so there is no recursion; ret stays
            // false unless that send reports success.
            ret = sendUserData(data);
        } else {
            LogUtils.e("serialize failed when send user data");
        }
        return ret;
    }
}
