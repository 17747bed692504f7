/*
 * Gives the live engine a callback that passes each user data message into the inherited
 * onUserData for stage handling and handler dispatch. The adapter is created on the first request
 * and then reused, so every later call returns the same instance.
 */
package com.vallenix.zebra.live.module.sale.cornerstone

import com.vallenix.zebra.live.engine.ILiveControllerCallback
import com.vallenix.zebra.live.engine.LiveControlCallbackAdapter
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.room.engine.LiveEngineCallbackSupplier

class SaleLiveCornerStonePresenter : SaleCornerStonePresenter(), LiveEngineCallbackSupplier {

    private var liveControllerCallback: ILiveControllerCallback? = null

    private fun getLiveControllerCallback(): ILiveControllerCallback? {
        if (liveControllerCallback == null) {
            liveControllerCallback = object: LiveControlCallbackAdapter() {
                override fun onUserData(userData: IUserData) = this@SaleLiveCornerStonePresenter.onUserData(userData)
            }
        }
        return liveControllerCallback
    }

    override fun getLiveEngineCallback(): ILiveControllerCallback? { return getLiveControllerCallback() }
}
