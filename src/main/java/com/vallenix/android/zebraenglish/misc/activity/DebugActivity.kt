/*
 * Builds the developer tools screen in code: a vertical list with one checkbox per key in
 * SWITCHES, and a button that opens PlayerSwitchActivity. Each checkbox starts from DebugConfig's
 * stored string for its key, and the static readers parse the same stored strings. A change goes
 * to DebugSwitchListener, and onDebugSwitchChanged writes a new state back under the button's tag.
 */
package com.vallenix.android.zebraenglish.misc.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.biz.devtools.IDevToolsStrategy
import unnamed.DebugConfig
import unnamed.DebugSwitchListener

/**
 * The developer tools screen: the debug switches, and the way to the player settings.
 */
@Route(path = "/devTools/DebugActivity")
class DebugActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for (key in SWITCHES) {
            list.addView(CheckBox(this).apply {
                text = key
                // onDebugSwitchChanged stores under the button's tag, so the tag must be the key
                // itself.
                tag = key
                // Only the text true, in any letter case, reads as on; any other stored value
                // leaves the box unchecked.
                isChecked = DebugConfig.getString(key).toBoolean()
                setOnCheckedChangeListener(DebugSwitchListener())
            })
        }
        list.addView(Button(this).apply {
            text = "Player"
            setOnClickListener { startActivity(Intent(this@DebugActivity, PlayerSwitchActivity::class.java)) }
        })
        setContentView(list)
    }

    companion object {
        private val SWITCHES = listOf(
            "debug.quiz.enabled", "debug.chinaCode.enabled", "debug.review.feature.enabled",
            "debug.safe.toast.enabled", "debug.window.enabled"
        )

        /** The product's defaults, where it gives some. */
        @JvmField
        var devToolsStrategy: IDevToolsStrategy? = null

        /**
         * Reads the stored value on each call, so a change made on this screen is seen without a
         * restart.
         */
        @JvmStatic
        fun isQuizEnabled(): Boolean = DebugConfig.getString("debug.quiz.enabled").toBoolean()

        @JvmStatic
        fun isChinaCodeEnabled(): Boolean = DebugConfig.getString("debug.chinaCode.enabled").toBoolean()

        /** A switch whose tag is its key stores its new state. */
        @JvmStatic
        fun onDebugSwitchChanged(button: CompoundButton, isChecked: Boolean) {
            (button.tag as? String)?.let { DebugConfig.putBoolean(it, isChecked) }
        }
    }
}
