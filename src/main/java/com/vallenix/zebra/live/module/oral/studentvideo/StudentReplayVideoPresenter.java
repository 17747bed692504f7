/*
 * Drives the student's video tile during replay from user data and replay-engine callbacks.
 * Student info in user data sets the nickname on the view, starts audio reception for the student
 * and pushes a status. A later key frame for the same student and track type moves the status to
 * playing. The engine controller arrives through onReplayEngineCtrlReady. The keyFrameReceived
 * flag decides both the status and whether the video still needs opening.
 */
package com.vallenix.zebra.live.module.oral.studentvideo;

import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.engine.IReplayControllerCallback;
import com.vallenix.zebra.live.engine.IReplayEngineCtrl;
import com.vallenix.zebra.live.engine.ReplayControlCallbackAdapter;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.basic.RoomInfo;
import com.vallenix.zebra.live.engine.conan.basic.StudentInfo;
import com.vallenix.zebra.live.frog.ICLogger;
import com.vallenix.zebra.live.frog.LiveClogFactory;
import com.vallenix.zebra.live.room.engine.ReplayEngineCallbackSupplier;
import com.vallenix.zebra.live.room.engine.ReplayEngineCtrlClaimer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppUtils2;

public class StudentReplayVideoPresenter extends StudentVideoPresenter
        implements ReplayEngineCallbackSupplier, ReplayEngineCtrlClaimer {

    /**
     * Holds the proxy from AppUtils2.createProxy until onReplayEngineCtrlReady replaces it with
     * the supplied controller.
     */
    private IReplayEngineCtrl replayEngineCtrl = AppUtils2.createProxy(IReplayEngineCtrl.class);
    private IReplayControllerCallback replayControllerCallback;
    private ICLogger logger = LiveClogFactory.createBaseLog("OralReplaStudentVideoPresenter");
    protected boolean keyFrameReceived = false;
    private int studentId;

    @Override
    public void attach(@NonNull StudentVideoContract.View v) {
        super.attach(v);
        // The student id is read once on attach. Key-frame callbacks, audio reception, volume
        // reads and video opening are all matched against it.
        studentId = getRoomInterface().getRoomBundle().getStudent().id;
    }

    /**
     * Turns the key-frame flag into a status. It returns 101, which the base class shows as
     * playing, once a key frame has arrived, and 109, shown as absence, before that.
     */
    private int calculateStudentrVideoStatus() {
        if (keyFrameReceived) {
            return 101;
        } else {
            return 109;
        }
    }

    private IReplayControllerCallback getReplayControllerCallback() {
        // Built once and cached, so getReplayEngineCallback hands the engine the same callback
        // instance on every call.
        if (replayControllerCallback == null) {
            replayControllerCallback = new ReplayControlCallbackAdapter() {
                @Override
                public void onError(int type, int ecode) {
                }

                @Override
                public void onVideoKeyframeReceived(int uid, int videoTrackType) {
                    StudentReplayVideoPresenter.this.onVideoKeyframeReceived(uid, videoTrackType);
                }
            };
        }
        return replayControllerCallback;
    }

    private void onStudentInfo(StudentInfo studentInfo) {
        if (studentInfo == null) {
            return;
        }
        // The nickname carried in the user data is overwritten with the name from the room bundle
        // before it reaches the view.
        studentInfo.nickname = getRoomInterface().getRoomBundle().getStudent().name;
        getV().setStudentInfo(studentInfo);

        if (replayEngineCtrl != null) {
            replayEngineCtrl.audioStartReceive(studentId);
        }

        updateStatus(calculateStudentrVideoStatus());
    }

    private void onVideoKeyframeReceived(int uid, int videoTrackType) {
        // Key frames from other users or for another track type are ignored. Only a match sets the
        // flag and reruns updateStatus, which moves the tile from 109 to 101.
        if (studentId == uid && getVideoTrackType() == videoTrackType) {
            keyFrameReceived = true;
            updateStatus(calculateStudentrVideoStatus());
        }
    }

    @Override
    public void detach() {
        super.detach();
    }

    @Nullable
    @Override
    public IReplayControllerCallback getReplayEngineCallback() {
        return getReplayControllerCallback();
    }

    @Override
    public void onReplayEngineCtrlReady(@NotNull IReplayEngineCtrl replayEngineCtrl) {
        this.replayEngineCtrl = replayEngineCtrl;
    }

    public int getVideoTrackType() {
        return 0;
    }

    @Override
    public void onUserData(IUserData data) {
        if (data == null) {
            return;
        }
        switch (data.getType()) {
            // Type 30003 carries a RoomInfo that wraps the student info, and type 30005 is the
            // StudentInfo itself. Any other type is ignored.
            case 30003:
                RoomInfo roomInfo = (RoomInfo) data;
                onStudentInfo(roomInfo.studentInfo);
                break;
            case 30005:
                onStudentInfo((StudentInfo) data);
                break;
        }
    }

    @Override
    public int getVolume(int type) {
        return replayEngineCtrl.getSpeechOutputLevel(studentId);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 24:
                // Message 24 clears the flag. The next updateStatus then reports 109, and because
                // isViewOpening now returns false, it opens the video again.
                keyFrameReceived = false;
                break;
            default:
                super.handleMessage(msg);
        }
    }

    @Override
    public boolean isReplay() {
        return true;
    }

    @Override
    public boolean isViewOpening() {
        return keyFrameReceived;
    }

    @Override
    public void openView(View view) {
        if (replayEngineCtrl != null) {
            replayEngineCtrl.openVideo(studentId, getVideoTrackType(), view);
        }
    }

}
