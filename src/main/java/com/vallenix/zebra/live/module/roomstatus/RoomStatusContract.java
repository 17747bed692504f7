package com.vallenix.zebra.live.module.roomstatus;

import com.vallenix.zebra.live.common.mvp.IBaseP;
import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.vallenix.zebra.live.engine.interfaces.IRoomInfo;

/**
 * The room status module: shows the courseware once the class starts and ends the class.
 */
public interface RoomStatusContract {

    interface IView extends IBaseV {
        void showKeynote();

        void endClass();
    }

    interface IPresenter extends IBaseP<IView> {
    }

    interface IRoomStatusHandler<T extends IRoomInfo> {
        T getRoomInfo();

        void updateRoomStatus();
    }
}
