/*
 * In replay, message 24 turns straight to the room's replay page id through the immediate path,
 * without the 200 ms delay.
 */
package com.vallenix.zebra.live.module.page

import android.os.Message
import com.vallenix.zebra.live.conan.BaseRoom

class ReplayPagePresenter : PagePresenter() {
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        if (msg != null) {
            when (msg.what) {
                24 -> setCurrentPageId((roomInterface.room as BaseRoom).currentPageIdR, true)
            }
        }
    }
}
