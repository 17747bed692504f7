package com.zebra.service.share

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vallenix.android.zebraenglish.share.data.ShareInfo
import com.zebra.android.common.base.YtkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ActivityStack
import unnamed.ToastManager
import unnamed.WeChatApiHolder

/**
 * The routed share service hands out a share agent; sharing a page to WeChat where WeChat is
 * not installed tells the user so, and asks the server for no share info.
 */
@RunWith(RobolectricTestRunner::class)
class ShareAgentTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun sharingToWeChatWithoutWeChatTellsTheUser() {
        // A fresh process: no toast of an earlier test waits in the app's toast queue.
        ToastManager.ToastManagerHolder.instance.queue.clear()
        // As the start registers the screen stack (the toast shows on its top screen).
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityStack.stack())
        val activity = Robolectric.buildActivity(YtkActivity::class.java).setup().get()
        var infoAsked = false
        val agent = ShareServiceApi.createShareAgent({ "https://example.invalid/share" }, { infoAsked = true; ShareInfo() })
        assertTrue(agent is ShareServiceImpl.ShareAgentImpl)

        agent.shareToWeChat(activity, true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(WeChatApiHolder.notInstalledMessage), texts(ShadowToast.getLatestToast().view!!).filter { it.isNotEmpty() })
        assertFalse(infoAsked)
    }
}
