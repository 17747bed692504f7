/*
 * Decides when the teacher's video is opened or closed and which state the view shows. Room info
 * arrives as user data of type 30003 or 40003 and playing state as type 10002. Those updates and
 * key-frame callbacks all go through handlePlayVideoState, which calls IVideoCtrl and reports
 * INIT, LOADING or PLAYING to the view. A playing state of 100 means the video should be shown.
 * init must run first to set teacherId and pageService. Between attach and detach, room action
 * events arrive through EventBus.
 */
package com.vallenix.zebra.live.module.playvideo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.common.mvp.BaseP;
import com.vallenix.zebra.live.data.IPlayingState;
import com.vallenix.zebra.live.data.PageType;
import com.vallenix.zebra.live.engine.IVideoCtrl;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.Page;
import com.vallenix.zebra.live.engine.conan.common.PlayingState;
import com.vallenix.zebra.live.engine.interfaces.IRoomInfo;
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract;
import com.vallenix.zebra.live.room.RoomAction;
import com.vallenix.zebra.live.service.impl.PageService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AppUtils2;

public class PlayVideoPresenter extends BaseP<PlayVideoContract.IView>
        implements PlayVideoContract.IPresenter, CornerStoneContract.IUserDataHandler{
    private static final int MSG_LONDING_FRAME = 1;

    private int teacherId;
    /**
     * This default is replaced when setVideoCtrl is called.
     */
    private IVideoCtrl videoCtrl = AppUtils2.createProxy(IVideoCtrl.class);
    private IRoomInfo roomInfo;
    /**
     * Chooses LOADING (false) or PLAYING (true) for the view. It is cleared whenever the video is
     * closed or opened from the UNKNOWN identity.
     */
    private boolean keyFrameReceived = false;

    private PageService pageService;
    private long lastKeyFrameReceivedTime = 0;

    private boolean notifyVideoRestart = false;
    /**
     * Any value other than UNKNOWN means a video track is currently open.
     */
    private VideoIdentity videoIdentity = VideoIdentity.UNKNOWN;

    private Handler timeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    public void attach(@NonNull PlayVideoContract.IView v) {
        super.attach(v);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detach() {
        // Unregistering before super.detach means no event handler runs after the view is gone.
        EventBus.getDefault().unregister(this);
        super.detach();
    }

    @Override
    public Class<PlayVideoContract.IView> getViewClass() {
        return PlayVideoContract.IView.class;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    public void init() {
        teacherId = getRoomInterface().getRoomBundle().getTeacherId();
        pageService = getService(PageService.class);
    }

    public void onError() {
        // videoIdentity is left unchanged, so the next playing update goes through the
        // already-playing branch and calls openVideo again.
        videoCtrl.closeVideo(teacherId, getVideoTrackType());
        keyFrameReceived = false;
    }

    @Subscribe
    public void onEvent(RoomAction action) {
        if (action == null) {
            return;
        }
        List<Object> objectList = action.getDataList();

        // Action 7 is expected to carry a Page as its first element, and the cast relies on that.
        if (action.getAction() == 7 &&
                objectList != null && !objectList.isEmpty()) {
            Page page = (Page) objectList.get(0);
            if (isPlayVideoPage(page)) {
                // pageService stays null until init has run.
                if (pageService != null) {
                    pageService.beforeAppShow(page.id);
                    pageService.afterAppShow(page.id);
                }
            }
        }
    }

    @Override
    public void onUserData(IUserData userData) {
        if (userData == null) {
            return;
        }

        switch (userData.getType()) {
            case 10002:
                // The new playing state is stored on the room info that was received earlier.
                roomInfo.setPlayingState((PlayingState) userData);
                break;
            case 30003:
            case 40003:
                roomInfo = (IRoomInfo) userData;
                break;
            // Other user-data types return early and trigger no video update.
            default:
                return;
        }
        updateVideoStatus();
    }

    public void onVideoKeyframeReceived(int caseId, int trackType) {
        // Only key frames for the teacher on track type 1 count.
        if (caseId != teacherId ||
                getVideoTrackType() != trackType) {
            return;
        }
        keyFrameReceived = true;
        lastKeyFrameReceivedTime = System.currentTimeMillis();
        updateVideoStatus();
    }

    public void onVideoLoadingStatus() {
        // The flag is reset only when nothing is open, so a loading report during playback is
        // ignored.
        switch (videoIdentity) {
            case UNKNOWN:
                keyFrameReceived = false;
                updateVideoStatus();
                break;
            default:
                break;
        }
    }

    public void setVideoCtrl(IVideoCtrl videoCtrl) {
        this.videoCtrl = videoCtrl;
    }

    private void updateVideoStatus() {
        handlePlayVideoState(roomInfo);
    }

    private boolean handlePlayVideoState(IRoomInfo roomInfo) {
        // With no room info or playing state, nothing is opened or closed and the view is not
        // updated.
        if (roomInfo == null || roomInfo.getPlayingState() == null) {
            return false;
        }

        IPlayingState playingState = roomInfo.getPlayingState();
        // Example: identity UNKNOWN, state 100, no key frame yet. The else branch opens the video
        // and the view shows LOADING. After a key frame, the first branch reopens with the same
        // identity and the view shows PLAYING.
        if (playingState.getState() == 100) {
            if (VideoIdentity.isPlay(videoIdentity)) {
                VideoIdentity newIdentity = getPlayIdentity(playingState);
                // The old track is closed before the identity changes, so two videos are never
                // left open.
                if (videoIdentity != newIdentity) {
                    videoCtrl.closeVideo(teacherId, getVideoTrackType());
                    videoIdentity = newIdentity;
                }
                // openVideo is called on every update while playing, not only on the first one.
                videoCtrl.openVideo(teacherId, getVideoTrackType(), getV().getVideoViewContainer(videoIdentity));
            } else {
                keyFrameReceived = false;
                videoIdentity = getPlayIdentity(playingState);
                videoCtrl.openVideo(teacherId, getVideoTrackType(), getV().getVideoViewContainer(videoIdentity));
            }

            FileVideoPlayStatus playStatus = keyFrameReceived ? FileVideoPlayStatus.PLAYING : FileVideoPlayStatus.LOADING;
            getV().updateFileVideoView(playStatus, true);
            return true;
        }

        // Any state other than 100 closes an open video, resets the identity and shows INIT.
        if (VideoIdentity.isPlay(videoIdentity)) {
            videoCtrl.closeVideo(teacherId, getVideoTrackType());
            keyFrameReceived = false;
        }
        videoIdentity = VideoIdentity.UNKNOWN;
        getV().updateFileVideoView(FileVideoPlayStatus.INIT, true);
        return false;
    }

    /**
     * This fixed track type must match the one checked in onVideoKeyframeReceived.
     */
    private int getVideoTrackType() {
        return 1;
    }

    private VideoIdentity getPlayIdentity(@NonNull IPlayingState playingState) {
        return VideoIdentity.PLAY_VIDEO;
    }

    private boolean isPlayVideoPage(Page page) {
        return page.getPageType() == PageType.VIDEO_PDF;
    }

    private void mockHandlePlayVideo() {
        videoCtrl.openVideo(teacherId, getVideoTrackType(), getV().getVideoViewContainer(videoIdentity));
        getV().updateFileVideoView(FileVideoPlayStatus.PLAYING, true);
    }

    public enum FileVideoPlayStatus {
        INIT,
        LOADING,
        PLAYING,
    }

    public enum VideoIdentity {
        UNKNOWN,
        PLAY_VIDEO,
        PLAY_SCREEN_RECORD,
        ;

        /**
         * Both playing identities count as an open video.
         */
        public static boolean isPlay(VideoIdentity videoIdentity) {
            return videoIdentity == PLAY_VIDEO
                    || videoIdentity == PLAY_SCREEN_RECORD;
        }
    }
}
