package com.vallenix.zebra.live.module.config;

import com.vallenix.zebra.live.common.mvp.IBaseP;
import com.vallenix.zebra.live.common.mvp.IBaseV;

/**
 * The room's feature config, fetched while entering the room.
 */
public interface ConfigContract {

    interface IView extends IBaseV {
    }

    interface IPresenter extends IBaseP<IView> {
    }
}
