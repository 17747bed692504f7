/*
 * Live-class variant of the teacher video presenter. The room hands over the live engine control
 * through onLiveEngineCtrlReady, and the callback returned by getLiveEngineCallback feeds
 * connection, error and keyframe events into the base status logic. After each room or teacher
 * info update it asks the engine to receive the teacher's audio, and it reports volume from the
 * engine's speech levels. Most steps are also written to the debug logger.
 */
package com.vallenix.zebra.live.module.oral.teachervideo;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.engine.ILiveControllerCallback;
import com.vallenix.zebra.live.engine.ILiveEngineCtrl;
import com.vallenix.zebra.live.engine.IVideoCtrl;
import com.vallenix.zebra.live.engine.LiveControlCallbackAdapter;
import com.vallenix.zebra.live.engine.conan.basic.RoomInfo;
import com.vallenix.zebra.live.engine.conan.basic.TeacherInfo;
import com.vallenix.zebra.live.module.oral.utils.OralDebugLogger;
import com.vallenix.zebra.live.room.engine.LiveEngineCallbackSupplier;
import com.vallenix.zebra.live.room.engine.LiveEngineCtrlClaimer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OralLiveTeacherVideoPresenter extends OralBaseTeacherVideoPresenter implements LiveEngineCallbackSupplier, LiveEngineCtrlClaimer {

    /**
     * Null until onLiveEngineCtrlReady; getVideoCtrl returns it as it is, while audio and volume
     * calls are skipped when it is null.
     */
    private ILiveEngineCtrl liveEngineCtrl;

    @Override
    public void attach(@NonNull OralTeacherVideoContract.IView view) {
        OralDebugLogger.TeacherVideo.INSTANCE.d("attach view: " + view);
        super.attach(view);
    }

    private void closeTeacherPlayingVideo() {
        OralDebugLogger.TeacherVideo.INSTANCE.d("closeTeacherPlayingVideo: ctrl=" + liveEngineCtrl
                + ", teacherId=" + this.currentTeacherId + ", trackType=" + this.getVideoTrackType());
        if (liveEngineCtrl != null) {
            liveEngineCtrl.pauseVideo(currentTeacherId, getVideoTrackType());
        }
    }

    @Nullable
    private ILiveControllerCallback liveControllerCallback;
    /**
     * Built on the first request and cached, so later requests return the same callback object.
     */
    private ILiveControllerCallback getLiveControllerCallback() {
        if (liveControllerCallback == null) {
            liveControllerCallback = new LiveControlCallbackAdapter() {

                @Override
                public void onConnected() {
                    OralDebugLogger.TeacherVideo.INSTANCE.d("onConnected");
                    // A new connection recomputes the status, which opens the video again if the
                    // status is 100.
                    updateTeacherZoneVideoStatus();
                }

                @Override
                public void onError(int errorCode, int kickReason) {
                    OralDebugLogger.TeacherVideo.INSTANCE.e("onError: errorCode=" + errorCode + ", kickReason=" + kickReason, null);
                    OralLiveTeacherVideoPresenter.this.onError(errorCode, kickReason);
                }

                @Override
                public void onVideoKeyframeReceived(int senderId, int videoTrackType) {
                    OralLiveTeacherVideoPresenter.this.onVideoKeyframeReceived(senderId, videoTrackType);
                }
            };
        }
        return liveControllerCallback;
    }

    @Nullable
    @Override
    public ILiveControllerCallback getLiveEngineCallback() {
        OralDebugLogger.TeacherVideo.INSTANCE.d("getLiveEngineCallback");
        return getLiveControllerCallback();
    }

    @NonNull
    @Override
    public String getLogTag() {
        return "OralLiveTeacherVideo";
    }

    @Override
    public IVideoCtrl getVideoCtrl() {
        OralDebugLogger.TeacherVideo.INSTANCE.v("getVideoCtrl: ctrl=" + liveEngineCtrl);
        return liveEngineCtrl;
    }

    @Override
    public void onLiveEngineCtrlReady(@NotNull ILiveEngineCtrl liveEngineCtrl) {
        this.liveEngineCtrl = liveEngineCtrl;
        OralDebugLogger.TeacherVideo.INSTANCE.d("onLiveEngineCtrlReady: ctrl=" + liveEngineCtrl);
    }

    @Override
    public void onRoomInfo(RoomInfo newRoomInfo) {
        OralDebugLogger.TeacherVideo.INSTANCE.d("onRoomInfo: " + newRoomInfo + ", ctrl=" + liveEngineCtrl);
        super.onRoomInfo(newRoomInfo);
        // Audio receive is requested after the base has stored the info, for the teacher id set by
        // init; nothing is requested before the control is ready.
        if (liveEngineCtrl != null) {
            liveEngineCtrl.audioStartReceive(currentTeacherId);
        }
    }

    @Override
    public void onTeacherInfo(TeacherInfo teacherInfo) {
        OralDebugLogger.TeacherVideo.INSTANCE.d("onTeacherInfo: " + teacherInfo + ", ctrl=" + liveEngineCtrl);
        super.onTeacherInfo(teacherInfo);
        if (liveEngineCtrl != null) {
            liveEngineCtrl.audioStartReceive(currentTeacherId);
        }
    }

    @Override
    public void updateTeacherZoneVideoStatus() {
        OralDebugLogger.TeacherVideo.INSTANCE.d("updateTeacherZoneVideoStatus");
        super.updateTeacherZoneVideoStatus();
    }

    @Override
    public int getVolume(int memberId) {
        // Returns 0 until the engine control is ready, so the poll reports silence.
        if (liveEngineCtrl == null) {
            return 0;
        }
        // The local student's own level comes from speech input, any other member's from speech
        // output for that id; the poll passes the teacher id, so it normally reads the output
        // level.
        return getRoomInterface().getRoomBundle().getStudent().id == memberId
                ? liveEngineCtrl.getSpeechInputLevel()
                : liveEngineCtrl.getSpeechOutputLevel(memberId);
    }
}
