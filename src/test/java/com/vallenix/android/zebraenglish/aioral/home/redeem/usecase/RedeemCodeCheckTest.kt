package com.vallenix.android.zebraenglish.aioral.home.redeem.usecase

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zebra.android.common.base.YtkActivity
import com.zebra.localserver.LocalApiServer
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * J12: a redeem code copied to the clipboard is found by the check that the home screen runs when its
 * window gets focus, taken off the clipboard, sent encrypted to the server's check, and the server's
 * answer is shown.
 */
@RunWith(RobolectricTestRunner::class)
class RedeemCodeCheckTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aCodeThatIsNotValidGetsTheServersMessage() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        Robolectric.buildActivity(YtkActivity::class.java).setup()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("", "送你一张体验卡 RC:/ZZ999 快来领取"))

        RedeemCodeUseCase().checkClipboardForRedeemCode(MainScope(), true)

        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("兑换码无效或已过期"), texts(ShadowToast.getLatestToast().view!!).filter { it.isNotEmpty() })
        assertTrue(clipboard.primaryClip?.getItemAt(0)?.text.isNullOrEmpty())
    }
}
