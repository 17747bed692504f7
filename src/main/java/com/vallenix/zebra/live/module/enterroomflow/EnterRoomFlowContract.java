package com.vallenix.zebra.live.module.enterroomflow;

import com.vallenix.zebra.live.common.mvp.IBaseP;
import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.vallenix.zebra.live.room.roominterface.RoomInterface;

/**
 * The enter-room flow: the progress shown while the room's courseware downloads and the engine
 * connects.
 */
public interface EnterRoomFlowContract {

    interface IView extends IBaseV {
        void setup(RoomInterface roomInterface);

        void addFlowViewFromMsg(String msg);

        void clearFlowViewMsg();

        void onProgress(Progress progress);

        void dismissEnterRoomFlowView();
    }

    interface IPresenter extends IBaseP<IView> {
    }

    /**
     * Download progress in percent and speed in KB/s.
     */
    class Progress {
        public int progress;
        public final Double speed;

        public Progress(int progress, Double speed) {
            this.progress = progress;
            this.speed = speed;
        }
    }
}
