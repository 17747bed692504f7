package com.vallenix.zebra.live.module.onlinestate;

import com.vallenix.zebra.live.common.mvp.IBaseP;
import com.vallenix.zebra.live.common.mvp.IBaseV;

/**
 * The class's stage and how long the lesson has run.
 */
public interface OnlineStateContract {

    interface IView extends IBaseV {
        void updateStatus(int stageType);

        void updateCurrentTime(long lessonMillis);
    }

    interface IPresenter extends IBaseP<IView> {
        void reportStudentOnlineState(boolean online);
    }
}
