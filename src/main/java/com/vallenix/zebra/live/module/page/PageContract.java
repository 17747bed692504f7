package com.vallenix.zebra.live.module.page;

import com.vallenix.zebra.live.common.mvp.IBaseP;
import com.vallenix.zebra.live.common.mvp.IBaseV;

/**
 * The page module turns the room to the page the teacher shows.
 */
public interface PageContract {

    interface IView extends IBaseV {
    }

    interface IPresenter extends IBaseP<IView> {
    }
}
