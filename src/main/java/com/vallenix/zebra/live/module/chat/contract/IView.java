package com.vallenix.zebra.live.module.chat.contract;

import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.util.Collection;

/**
 * A room's chat list.
 */
public interface IView extends IBaseV {
    /**
     * notifyType 1 appends msgs to the list; -1 empties it (msgs is then null).
     */
    void notifyChatMsgChanged(int notifyType, Collection<IUserData> msgs);

    void detach();
}
