/*
 * Lists one checkbox per player setting in KEYS, each showing and writing DebugConfig's value
 * under the key prefixed with debug.player. The static readers parse that same prefixed value on
 * every call, so a box checked here is what they return next.
 */
package com.vallenix.android.zebraenglish.misc.activity

import android.app.Activity
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import unnamed.DebugConfig

/**
 * Developer screen that overrides the video player's settings, one switch each.
 */
class PlayerSwitchActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for (key in KEYS) {
            list.addView(CheckBox(this).apply {
                text = key
                isChecked = flag(key)
                // Writes the boolean as soon as the box changes; there is no separate save step.
                setOnCheckedChangeListener { _, checked -> DebugConfig.putBoolean("debug.player.$key", checked) }
            })
        }
        setContentView(list)
    }

    companion object {
        private val KEYS = listOf("useYLPlayer", "hardwareDecodeAVC", "accurateSeek", "useAudioEngine")

        /**
         * Any stored text other than true, in any letter case, reads as false.
         */
        private fun flag(key: String) = DebugConfig.getString("debug.player.$key").toBoolean()

        @JvmStatic
        fun useYLPlayer() = flag("useYLPlayer")

        @JvmStatic
        fun hardwareDecodeAVC() = flag("hardwareDecodeAVC")

        @JvmStatic
        fun accurateSeek() = flag("accurateSeek")

        @JvmStatic
        fun useAudioEngine() = flag("useAudioEngine")
    }
}
