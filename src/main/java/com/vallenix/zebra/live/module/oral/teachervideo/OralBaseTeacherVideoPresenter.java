/*
 * Drives the teacher video area of an oral-class screen. Room, teacher and widget data arriving
 * through onUserData are folded into a RoomInfo, which calculateTeacherVideoStatus turns into a
 * status code from 100 to 106 that realUpdateViewStatus pushes to the view and to the shared inner
 * video view. Status 100 opens the teacher's video through videoConnector and the subclass's
 * IVideoCtrl, a later keyframe for that open turns it into 101, and engine errors force 105. While
 * the status is 100 or 101, a 200 ms poll sends the teacher's volume to registered listeners. init
 * must run first so the teacher id is set, and attach creates the inner video view that status
 * updates need.
 */
package com.vallenix.zebra.live.module.oral.teachervideo;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.common.mvp.BaseP;
import com.vallenix.zebra.live.engine.IVideoCtrl;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.basic.RoomInfo;
import com.vallenix.zebra.live.engine.conan.basic.TeacherInfo;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;
import com.vallenix.zebra.live.frog.ICLogger;
import com.vallenix.zebra.live.frog.LiveClogFactory;
import com.vallenix.zebra.live.helper.AVideoSwitcher;
import com.vallenix.zebra.live.helper.AutoCountHelper;
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract;
import com.vallenix.zebra.live.module.general.teachervideo.LargeTeacherVideoContract;
import com.vallenix.zebra.live.module.general.teachervideo.TeacherAction;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import unnamed.JsonDecoder;

/**
 * Abstract base whose subclasses supply the IVideoCtrl, the log tag and the volume source.
 */
public abstract class OralBaseTeacherVideoPresenter extends BaseP<OralTeacherVideoContract.IView>
        implements CornerStoneContract.IUserDataHandler {
    private static final int VOLUME_DETECT_PERIOD_IN_MS = 200;

    public static final int MOD_DEFAULT = 0;
    public static final int MOD_NOT_NEED_VOICE = 1;

    /**
     * Set only when a keyframe arrives for the teacher after an open; cleared on error, on
     * closeVideo and whenever the calculated status is not a video one, so it alone decides
     * between 100 and 101.
     */
    protected boolean keyFrameReceived = false;

    @Nullable
    private TeacherInnerVideoView teacherInnerVideoView;
    @androidx.annotation.Nullable
    protected RoomInfo roomInfo = null;
    /**
     * Mode value passed to the view alongside each status; changed through videoModeSwitcher and
     * seen by the view only on the next status update.
     */
    private int modVideo = MOD_DEFAULT;

    /**
     * Teacher member id from init; keyframes must carry it as senderId, and it selects whose video
     * and volume are used. Reset to 0 on detach.
     */
    protected int currentTeacherId;
    /**
     * Last video action: 0 initially, 1 after open, 2 after close, 3 after an engine error. A
     * keyframe is accepted only while it is 1.
     */
    private TeacherAction teacherAction = new TeacherAction(0);
    /**
     * Kept only to be logged when a keyframe arrives while the video is not open.
     */
    private int lastEngineError = 0;

    private ICLogger logger = LiveClogFactory
            .createBaseLog(getLogTag(), "teacherVideo");

    private AutoCountHelper volumeCountHelper;
    private ArrayList<OralTeacherVolumeListener> volumeUpdateListeners = new ArrayList<>();

    /**
     * Handler bound to the main looper, given to the volume poll.
     */
    private Handler volumeHandler = new Handler(Looper.getMainLooper());
    private Runnable volumeRunnable = new Runnable() {

        @Override
        public void run() {
            // Reads one level for the current teacher through the subclass's getVolume and hands
            // the same value to every listener.
            int volume = getVolume(currentTeacherId);
            for (OralTeacherVolumeListener item : volumeUpdateListeners) {
                item.updateVolume(volume);
            }
        }
    };

    /**
     * Lets a switcher move the single inner video view between containers; switching to and
     * switching back both go through switchTo, which reattaches the view and recomputes the
     * status.
     */
    private TeacherVideoSwitcher viewSwitcher = new TeacherVideoSwitcher() {

        @Nullable
        @Override
        public TeacherInnerVideoViewContainer getV() {
            return OralBaseTeacherVideoPresenter.this.getV().getTeacherInnerVideoViewContainer();
        }

        @Override
        public void realSwitchBack(@Nullable TeacherInnerVideoViewContainer v) {
            OralBaseTeacherVideoPresenter.this.switchTo(v);
        }

        @Override
        public void realSwitchTo(@Nullable TeacherInnerVideoViewContainer v) {
            OralBaseTeacherVideoPresenter.this.switchTo(v);
        }

        @Override
        public void setMaskType(Object token, OralTeacherVideoContract.TeacherVideoMaskType type) {
            // Mask changes whose token fails the switcher's check are dropped.
            if (isValidToken(token)) {
                updateMaskType(type);
            }
        }
    };

    /**
     * Bridges status changes to the video control. Both methods ignore calls for a view other than
     * the attached one, and they record the action that gates keyframes.
     */
    protected LargeTeacherVideoContract.VideoConnector<OralTeacherVideoContract.IView> videoConnector = new LargeTeacherVideoContract.VideoConnector<OralTeacherVideoContract.IView>() {

        @Override
        public void open(OralTeacherVideoContract.IView v, View targetView) {
            if (v != getV()) {
                return;
            }

            logger.i("videoConnector/open");
            teacherAction = new TeacherAction(1);
            getVideoCtrl().openVideo(currentTeacherId, getVideoTrackType(), targetView);
        }

        @Override
        public void close(OralTeacherVideoContract.IView v) {
            if (v != getV()) {
                return;
            }

            logger.i("videoConnector/close");
            teacherAction = new TeacherAction(2);
            getVideoCtrl().closeVideo(currentTeacherId, getVideoTrackType());
        }
    };

    @Override
    public void attach(@NonNull OralTeacherVideoContract.IView view) {
        super.attach(view);
        // Created only on the first attach, with that view's context, and reused on later
        // attaches.
        if (this.teacherInnerVideoView == null) {
            this.teacherInnerVideoView = new TeacherInnerVideoView(view.getContext());
        }
        this.getV().setTeacherInnerVideoView(this.teacherInnerVideoView);

        // The view itself receives volume updates; detach removes it again.
        addVolumeUpdateListener(view);
    }

    /**
     * Track type 0 is used for opening, closing and matching keyframes unless a subclass overrides
     * it.
     */
    public int getVideoTrackType() {
        return 0;
    }

    public abstract IVideoCtrl getVideoCtrl();

    @Override
    public Class<OralTeacherVideoContract.IView> getViewClass() {
        return OralTeacherVideoContract.IView.class;
    }

    public void onVideoKeyframeReceived(int senderId, int videoTrackType) {
        // Only the first keyframe on the teacher's track counts; later ones are ignored until
        // keyFrameReceived is cleared.
        if (this.currentTeacherId == senderId
                && getVideoTrackType() == videoTrackType
                && !keyFrameReceived) {
            // A keyframe arriving after a close or an error is logged instead of switching to
            // playing; with action 2 the status stays as it was.
            if (teacherAction.getActionType() == 1) {
                keyFrameReceived = true;
                updateTeacherZoneVideoStatus();
            } else {
                logger.extra("lastActionRecord", teacherAction.getActionType())
                        .extra("lastEngineError", lastEngineError)
                        .extra("senderId", senderId)
                        .extra("videoTrackType", videoTrackType)
                        .i("onVideoKeyframeReceivedWhenVideoNotOpened");
            }
        }
    }

    @NonNull
    public abstract String getLogTag();

    public void init() {
        // Until this runs currentTeacherId is 0, so keyframes and volume are not tied to the
        // teacher.
        this.currentTeacherId = getRoomInterface().getRoomBundle().getTeacherId();
    }

    public void onError(int errorCode, int kickReason) {
        logger.i("onError",
                "errorCode", errorCode,
                "kickReason", kickReason);
        lastEngineError = errorCode;
        // Clearing the keyframe and recording action 3 means the stream must be opened again
        // before it can show as playing.
        keyFrameReceived = false;
        teacherAction = new TeacherAction(3);
        // 105 shows loading without closing the connector, and the volume poll stops because it is
        // not 100 or 101.
        realUpdateViewStatus(105);
    }

    @Override
    public void onUserData(IUserData userData) {
        if (userData == null) {
            return;
        }
        // Type codes select the payload: 30003 room info, 11001 widget state, 30004 teacher info;
        // each cast relies on the type matching the class. Other types are ignored.
        switch (userData.getType()) {
            case 30003 :
                onRoomInfo((RoomInfo) userData);
                break;
            case 11001 :
                onWidgetState((WidgetState) userData);
                break;
            case 30004 :
                onTeacherInfo((TeacherInfo) userData);
                break;
            default:
                break;
        }
    }

    public void resumeTeacherZoneVideo() {
        updateTeacherZoneVideoStatus();
    }

    public void switchTo(TeacherInnerVideoViewContainer v) {
        View videoView = teacherInnerVideoView;
        if (videoView == null) {
            return;
        }
        // The video view can have only one parent, so it is detached from its current container
        // first.
        if (videoView.getParent() != null) {
            ((TeacherInnerVideoViewContainer) videoView.getParent()).removeView(videoView);
        }

        v.addView(videoView);
        // Recomputing after the move re-applies the status, so at 100 the video is opened again
        // into the inner view's video view.
        updateTeacherZoneVideoStatus();
    }

    /**
     * 重新恢复视频
     */
    public void restoreVideo() {
        getV().logRestoreVideoEvent();
        resumeTeacherZoneVideo();
    }

    public void closeVideo() {
        // Records a close and clears the keyframe without calling the video control; the next
        // status update decides whether to reopen.
        teacherAction = new TeacherAction(2);
        keyFrameReceived = false;
        getV().logCloseVideoEvent();
    }

    /**
     * 更新老师区视频状态
     */
    public void updateTeacherZoneVideoStatus() {
        if (roomInfo != null) {
            logger.i("updateStatus",
                    "teacherInfo", JsonDecoder.toJson(roomInfo.teacherInfo));
        }
        // Before the first attach there is no inner view, so nothing is updated.
        if (teacherInnerVideoView == null) {
            return;
        }
        realUpdateViewStatus(calculateTeacherVideoStatus());
    }

    /**
     * Checks in order: missing room or teacher info gives 102; an offline teacher gives 103 if the
     * start time is above 0, else 102; no camera gives 104; camera not sending gives 106;
     * otherwise 101 with a keyframe and 100 without. Each result other than 100 or 101 clears
     * keyFrameReceived. For example, online, camera on, sending, no keyframe yet gives 100, which
     * opens the video.
     */
    private int calculateTeacherVideoStatus() {
        if (roomInfo != null && roomInfo.teacherInfo != null) {
            if (!roomInfo.teacherInfo.online) {
                keyFrameReceived = false;
                if (roomInfo.getStartTime() > 0) {
                    return 103;
                } else {
                    return 102;
                }
            }
            if (!roomInfo.getTeacherCameraAvailable()) {
                keyFrameReceived = false;
                return 104;
            }
            if (!roomInfo.getTeacherVideoSending()) {
                keyFrameReceived = false;
                return 106;
            }
            if (keyFrameReceived) {
                return 101;
            } else {
                return 100;
            }
        } else {
            keyFrameReceived = false;
            return 102;
        }
    }

    private void onWidgetState(WidgetState widgetState) {
        // Widget state arriving before any room info is dropped.
        if (roomInfo != null) {
            roomInfo.updateGlobalWidgetState(widgetState);
        }
    }

    public void onRoomInfo(RoomInfo newRoomInfo) {
        roomInfo = newRoomInfo;
        // The teacher nickname in the data is replaced by the name from the room bundle before the
        // view sees it.
        if (roomInfo.teacherInfo != null) {
            roomInfo.teacherInfo.nickname = getRoomInterface().getRoomBundle().getTeacherName();
            getV().setTeacherInfo(roomInfo.teacherInfo);
        }
        updateTeacherZoneVideoStatus();
    }

    public void onTeacherInfo(TeacherInfo teacherInfo) {
        if (teacherInfo != null) {
            teacherInfo.nickname = getRoomInterface().getRoomBundle().getTeacherName();
            getV().setTeacherInfo(teacherInfo);
        }
        // Without room info the teacher info is shown but not stored, and the status is not
        // recalculated.
        if (roomInfo != null) {
            roomInfo.teacherInfo = teacherInfo;
            updateTeacherZoneVideoStatus();
        }
    }

    private void realUpdateViewStatus(int status) {
        getV().updateTeacherZoneVideoStatus(status, modVideo);

        // 音量只在视频打开中或播放中时轮询
        if (status == 100 || status == 101) {
            if (volumeCountHelper == null) {
                volumeCountHelper = AutoCountHelper.create(volumeHandler, volumeRunnable)
                        .setPeriod(VOLUME_DETECT_PERIOD_IN_MS);
            }
            volumeCountHelper.start();
        } else if (volumeCountHelper != null) {
            volumeCountHelper.stop();
        }

        if (!shouldChangeInnerStatus(status)) {
            return;
        }
        TeacherInnerVideoView innerVideoView = teacherInnerVideoView;
        if (innerVideoView == null) {
            logger.e("teacherInnerVideoViewNull",
                    "when update view status, innerVideo is null!");
            return;
        }
        // 100 shows loading and opens the stream into the inner view's video view; 101 only marks
        // playing; 102 and 103 show absence and close; 104 and 106 show no camera and close; 105
        // shows loading and leaves the stream as it is.
        switch (status) {
            case 100:
                innerVideoView.setLoading();
                videoConnector.open(getV(), innerVideoView.getVideoView());
                break;
            case 101:
                innerVideoView.setPlaying();
                break;
            case 102:
            case 103:
                innerVideoView.setAbsence();
                videoConnector.close(getV());
                break;
            case 104:
            case 106:
                innerVideoView.setNoCamera();
                videoConnector.close(getV());
                break;
            case 105:
                innerVideoView.setLoading();
                break;
            default:
                break;
        }
    }

    private boolean shouldChangeInnerStatus(int status) {
        switch (status) {
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
                return true;
            default:
                return false;
        }
    }

    private void updateMaskType(OralTeacherVideoContract.TeacherVideoMaskType type) {
        // Mirroring is on only for the PHOTOGRAPH mask type.
        teacherInnerVideoView.setMirror(type == OralTeacherVideoContract.TeacherVideoMaskType.PHOTOGRAPH);
        getV().updateTeacherMaskType(type);
    }

    public void addVolumeUpdateListener(OralTeacherVolumeListener listener) {
        if (listener == null) {
            return;
        }
        // Duplicates are skipped so a listener is not notified twice per tick.
        if (!this.volumeUpdateListeners.contains(listener)) {
            this.volumeUpdateListeners.add(listener);
        }
    }

    public void removeVolumeUpdateListener(OralTeacherVideoContract.IView listener) {
        if (listener == null) {
            return;
        }
        this.volumeUpdateListeners.remove(listener);
    }

    @Override
    public void detach() {
        // The view is removed and polling stopped before the base detaches; currentTeacherId is
        // reset afterwards, so init must run again before reuse.
        removeVolumeUpdateListener(this.getV());
        if (volumeCountHelper != null) {
            volumeCountHelper.stop();
        }
        super.detach();
        this.currentTeacherId = 0;
    }

    public TeacherVideoSwitcher getTeacherVideoViewSwitcher() {
        return viewSwitcher;
    }

    public abstract int getVolume(int memberId);

    public interface VideoModeSwitcher {
        void changeMode(int mode);
    }

    public VideoModeSwitcher getVideoModeSwitcher() {
        return videoModeSwitcher;
    }

    private VideoModeSwitcher videoModeSwitcher = new VideoModeSwitcher() {
        @Override
        public void changeMode(int mode) {
            // Only stores the mode; no status refresh is triggered.
            modVideo = mode;
        }
    };

    /**
     * Adds mask control to the generic switcher; setMaskType takes a token that the switcher
     * checks.
     */
    public abstract class TeacherVideoSwitcher extends AVideoSwitcher<TeacherInnerVideoViewContainer> {

        public abstract void setMaskType(Object token, OralTeacherVideoContract.TeacherVideoMaskType type);
    }
}
