/*
 * Hands the live engine a callback adapter whose only override passes each received user data to
 * this presenter's own onUserData, inherited from OralCornerStonePresenter.
 */
package com.vallenix.zebra.live.module.oral.cornerstone

import com.vallenix.zebra.live.engine.ILiveControllerCallback
import com.vallenix.zebra.live.engine.LiveControlCallbackAdapter
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.room.engine.LiveEngineCallbackSupplier

/**
 * The oral live room's corner stone: takes the user data that the live engine receives.
 */
class OralLiveCornerStonePresenter : OralCornerStonePresenter(), LiveEngineCallbackSupplier {

    private val liveControllerCallback: ILiveControllerCallback = object : LiveControlCallbackAdapter() {
        override fun onUserData(userData: IUserData) {
            // The qualified this is needed, since an unqualified call would resolve to the
            // adapter's own onUserData and call itself.
            this@OralLiveCornerStonePresenter.onUserData(userData)
        }
    }

    override fun getLiveEngineCallback(): ILiveControllerCallback = liveControllerCallback
}
