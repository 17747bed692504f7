/*
 * The developer tools service reports the player's debug settings as a map of four flags. The test
 * reads that map before and after a tap on the developer screen's checkbox, so the map must
 * reflect the setting at the time it is read, not at the time the service was created.
 */
package com.vallenix.android.zebraenglish.service

import android.app.Application
import android.widget.CheckBox
import android.widget.LinearLayout
import com.vallenix.android.zebraenglish.misc.activity.PlayerSwitchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A player setting switched on the developer screen is what the developer tools report
 * to the player; the other settings keep their defaults.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DevToolsServiceTest {
    @Test
    fun playerSwitchOverridesThePlayerConfig() {
        val service = DevToolsServiceImpl()
        assertFalse(service.debugPlayerConfig.getValue("useYLPlayer"))

        val screen = Robolectric.buildActivity(PlayerSwitchActivity::class.java).setup().get()
        // The screen's content holds one LinearLayout of checkboxes. Every child is cast to
        // CheckBox, and first throws if no box is labelled useYLPlayer.
        val list = screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
        (0 until list.childCount).map { list.getChildAt(it) as CheckBox }.first { it.text == "useYLPlayer" }.performClick()

        assertEquals(
            mapOf("useYLPlayer" to true, "hardwareDecodeAVC" to false, "accurateSeek" to false, "useAudioEngine" to false),
            service.debugPlayerConfig
        )
    }
}
