package com.vallenix.zebra.live.module.large.videomic;

import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.vallenix.zebra.live.engine.conan.RoomOnMicState;

/**
 * The large room's video mic: the student on the mic, shown in their own video tile, and the
 * apply queue of the live room.
 */
public interface VideoMicContract {

    interface View extends IBaseV {
        void updateMicState(RoomOnMicState roomOnMicState);

        android.view.View getVideoView();
    }

    interface Presenter {
        RoomOnMicState getMicState();

        boolean isCurrentUserAdmin();

        boolean isLoadingVideo();

        boolean isReplay();

        boolean isSlimReplay();

        boolean isSlimReplayWithVideo();

        boolean isFirstRoomOnMicState();

        boolean isMicOpened();

        boolean isBanned();

        boolean isMeOnMic();

        boolean isRenderingLocalVideo();

        int getRoomId();

        void tryApplyMic();

        void cancelApplyMic();

        boolean isApplying();

        int getApplyCount();

        int getApplyIndex();
    }
}
