package com.vallenix.android.zebraenglish.misc.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.CommonAlertDialog
import unnamed.SampleCommonDialog

/**
 * The dialog demo screen, started by its intent: "show dialog many" asks for three common dialogs,
 * each with its title and buttons; closing one with its confirm button reports its result (1) in a toast;
 * "await dialog once" shows its message with its buttons.
 */
@RunWith(RobolectricTestRunner::class)
class ShowDialogActivityTest {

    @Test
    fun manyDialogsShowTheirTitlesAndEachReportsItsClose() {
        val screen = Robolectric.buildActivity(ShowDialogActivity::class.java).setup().get()
        // The app's taps are throttled to one per 500 ms of the clock, which starts near 0 here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        screen.binding.showDialogMany.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialogs = screen.supportFragmentManager.fragments.filterIsInstance<SampleCommonDialog>()
        val titles = dialogs.map { it.binding.ytkfdialogTitle.text.toString() }
        assertEquals(listOf("show common dialog many 第一个", "show common dialog many 第二个", "show common dialog many 第三个"), titles)
        assertEquals(listOf("继续", "取消"), dialogs[0].binding.let { listOf(it.btnPositive.text.toString(), it.btnNegative.text.toString()) })
        assertFalse(dialogs[0].isCancelable)

        dialogs[0].binding.btnPositive.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("第一个 dialog 被关闭 r:1"), texts(ShadowToast.getLatestToast().view!!).filter { it.isNotEmpty() })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.showDialogAwaitOnce.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val await = screen.supportFragmentManager.findFragmentByTag("CommonAlertDialog") as CommonAlertDialog
        assertEquals(listOf("show dialog await once", "继续", "取消"), await.binding.let { listOf(it.ytkfdialogDesc.text.toString(), it.btnPositive.text.toString(), it.btnNegative.text.toString()) })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
