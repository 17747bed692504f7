/*
 * A screen showing only the chat bar over the room: setupView places the subclass's bar in its
 * input block, and the screen closes on a tap of the confirm view or on a NeedCollapseInputEvent.
 */
package com.vallenix.zebra.live.module.chat

import android.view.View
import android.view.ViewGroup
import com.vallenix.zebra.live.common.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A screen over the room holding only the chat bar; tapping outside it, or sending, closes it.
 */
abstract class FullWidthInputActivity : BaseActivity() {

    abstract fun getFullWidthChatBar(): FullWidthChatBar

    abstract fun getConfirmView(): View

    abstract fun getInputBlock(): ViewGroup

    open fun initSystemUI() {}

    override fun setupView() {
        initSystemUI()
        getInputBlock().addView(getFullWidthChatBar())
        getConfirmView().setOnClickListener { finish() }
        // Registered here and unregistered in onDestroy, so collapse events reach it for the
        // screen's whole life.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollapse(event: NeedCollapseInputEvent) {
        finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
