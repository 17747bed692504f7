package com.vallenix.zebra.live.module.general.cornerstone;

import com.vallenix.zebra.live.common.mvp.IBaseP;
import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

/**
 * The corner stone module receives the room's user data first, keeps the room up to date and hands
 * the data on to every module that handles user data.
 */
public interface CornerStoneContract {

    interface IView extends IBaseV {
    }

    interface IPresenter extends IBaseP<IView> {
    }

    interface IUserDataHandler {
        void onUserData(IUserData userData);
    }
}
