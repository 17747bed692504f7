package com.vallenix.zebra.live.module.large.teachervideo

import android.view.View

/**
 * The teacher's video zone of the large rooms; a tap on it toggles the room's bars.
 */
open class BaseTeacherVideoModuleView(val videoZone: View) {

    fun setVideoToggleListener(listener: () -> Unit) {
        videoZone.setOnClickListener { listener() }
    }
}
