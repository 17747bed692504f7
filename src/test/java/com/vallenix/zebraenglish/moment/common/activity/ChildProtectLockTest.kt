/*
 * Opens the children-protect activity in night mode and walks its parent gate. A click on
 * parent_unlock adds a VerifyParentDialogSpeaking fragment; the test reads the two factors the
 * dialog shows and presses the digits of their product. Once the answer is in, the activity is
 * finishing, the night unlock is stored in the zebra_video_children_protect preferences, and
 * ChildProtectManager reports protection as active.
 */
package com.vallenix.zebraenglish.moment.common.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.dialog.VerifyParentDialogSpeaking
import com.vallenix.zebraenglish.moment.common.utils.ChildProtectManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The night-rest lock screen says it is rest time; "parent unlock" opens the parent gate,
 * and the right product unlocks: the screen closes and the night unlock is saved.
 */
@RunWith(RobolectricTestRunner::class)
class ChildProtectLockTest {
    @Test
    fun parentGateLiftsTheNightLock() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ZebraVideoChildrenProtectActivity::class.java).putExtra("is_night_protect", true)
        val lock = Robolectric.buildActivity(ZebraVideoChildrenProtectActivity::class.java, intent).setup().get()
        assertEquals("小朋友，现在是休息时间呦", lock.findViewById<TextView>(R.id.tipText).text.toString())

        lock.findViewById<TextView>(R.id.parent_unlock).performClick()
        // Idles so the click's fragment transaction has committed before the fragment manager is
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        val gate = lock.supportFragmentManager.fragments.filterIsInstance<VerifyParentDialogSpeaking>().single()
        val window = gate.requireDialog()
        fun factor(id: Int) = window.findViewById<TextView>(id).text.toString().toInt()
        val keys = listOf(R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9)
        // A product of 56 (7 × 8) presses keys[4] and then keys[5], that is num5 and num6. The
        // indexing holds only for a two-digit product with no zero digit, since the keys run from
        // 1 to 9.
        val product = factor(R.id.first_num) * factor(R.id.second_num)
        window.findViewById<TextView>(keys[product / 10 - 1]).performClick()
        window.findViewById<TextView>(keys[product % 10 - 1]).performClick()
        // The 300 ms advance lets any delayed step after the answer run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertTrue(lock.isFinishing)
        val prefs = app.getSharedPreferences("zebra_video_children_protect", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("is_night_unlock", false))
        assertTrue(ChildProtectManager.isProtectActive)
    }
}
