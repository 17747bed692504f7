/*
 * Empty MVP contract for clear-screen, whose view type only extends IBaseV.
 */
package com.vallenix.zebra.live.module.sale.clearscreen;

import com.vallenix.zebra.live.common.mvp.IBaseV;

public interface ClearScreenContract {

    interface IView extends IBaseV {

    }


    interface IPresenter {
    }

}
