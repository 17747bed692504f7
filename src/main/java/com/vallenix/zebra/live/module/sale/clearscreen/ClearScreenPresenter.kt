/*
 * Enables a clear-screen toggle based on room stage events. attach registers with EventBus, and
 * onEvent sets enabled on action 8 and drops the switcher on action 9. The click listener toggles
 * view visibility only when enabled is set and the switcher still exists. detach unregisters and
 * also drops the switcher, so after action 9 or detach, clicks and setViewsUnderControl do
 * nothing.
 */
package com.vallenix.zebra.live.module.sale.clearscreen

import android.view.View
import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.module.sale.clearscreen.components.ClearScreenViewVisibilitySwitcher
import com.vallenix.zebra.live.room.RoomAction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ClearScreenPresenter : BaseP<ClearScreenContract.IView>() , ClearScreenContract.IPresenter {

    private var enabled: Boolean = false

    private var clearScreenViewVisibilitySwitcher: ClearScreenViewVisibilitySwitcher? = ClearScreenViewVisibilitySwitcher()

    override fun getViewClass(): Class<ClearScreenContract.IView> {
        return ClearScreenContract.IView::class.java
    }

    override fun attach(view: ClearScreenContract.IView) {
        super.attach(view)
        EventBus.getDefault().register(this)
    }

    override fun detach() {
        super.detach()
        EventBus.getDefault().unregister(this)
        destroy()
    }

    private fun destroy() {
        clearScreenViewVisibilitySwitcher = null
    }

    @Subscribe
    fun onEvent(roomAction: RoomAction?) {
        roomAction ?: return
        when(roomAction.action) {
            // posted when the lesson stage becomes active
            8 -> enabled = true
            // posted when a non-lesson stage becomes active
            9 -> destroy()
        }
    }

    val onClickClearScreenListener = View.OnClickListener {
        // Clicks that come before any action 8 event are ignored.
        if (!enabled) {
            return@OnClickListener
        }
        // The ?. call turns this into a no-op once destroy() has set the switcher to null.
        clearScreenViewVisibilitySwitcher?.switch()
    }

    fun setViewsUnderControl(views: List<View>) {
        clearScreenViewVisibilitySwitcher?.setViewsUnderControl(views)
    }
}
