/*
 * Passes the end-of-class call from the room status presenter to its delegate; showKeynote does
 * nothing here.
 */
package com.vallenix.zebra.live.module.roomstatus

import com.vallenix.zebra.live.ui.RoundCornerLayout

class RoomStatusModuleView(private val statusZone: RoundCornerLayout, private val delegate: RoomStatusModuleView.RoomStatusModuleViewDelegate, private val isOneone: Boolean) : RoomStatusContract.IView {

    override fun showKeynote() {
    }

    override fun endClass() {
        delegate.endClass()
    }

    interface RoomStatusModuleViewDelegate {
        fun endClass()
    }
}
