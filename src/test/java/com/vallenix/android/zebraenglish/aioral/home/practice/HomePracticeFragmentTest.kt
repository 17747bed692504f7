package com.vallenix.android.zebraenglish.aioral.home.practice

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.vallenix.android.aioral.hd.activity.TopicConversationListActivity
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.TopicConversationShareTextPickerDialog
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.performShare
import com.zebra.android.common.model.User
import com.zebra.localserver.LocalApiServer
import com.zebra.service.privacy.PrivacyServiceApi
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CacheStore
import unnamed.UserManager

/**
 * On its tablet screen (/bizHomeHD/ExpandActivity) the practice tab lists the server's topic
 * units with the practice times left; a share, once the child is back from it, is reported and the
 * list comes again with the times it added. A moments share opens the text picker with the
 * server's share config.
 */
@RunWith(RobolectricTestRunner::class)
class HomePracticeFragmentTest {

    @After
    fun forgetStores() = CacheStore.stores.clear()

    @Test
    fun practiceTabListsTheUnitsAndAReturnFromAShareAddsTimes() {
        val app = RuntimeEnvironment.getApplication()
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        UserManager.getInstance().saveUser(User(id = 1052))
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()

        ARouter.getInstance().build("/bizHomeHD/ExpandActivity").navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TopicConversationListActivity::class.java.name, started.component!!.className)
        val controller = Robolectric.buildActivity(TopicConversationListActivity::class.java, started).setup()
        val root = { composeRoot(controller.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode }
        await { texts(root()).containsAll(listOf("At school", "At home")) }
        // Drawn anew from the loaded state: after some other tests in this sandbox the screen's
        // first drawing is not recomposed when the state changes (as in KetPracticeListActivityTest).
        controller.recreate()
        await { texts(root()).containsAll(listOf("At school", "At home")) }
        assertTrue(texts(root()).toString(), texts(root()).containsAll(listOf("At school", "At home")))

        // The times left: the free times plus those of shares already recorded on this server.
        val before = texts(root()).mapNotNull { it.toIntOrNull() }.first()
        val after = (before + 2).toString()
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<HomePracticeFragment>().single()
        fragment.topicConversationListViewModel.topicConversationListUseCase.markShareInvoked()
        controller.pause().resume()
        await { after in texts(root()) }
        if (after !in texts(root())) {
            controller.recreate()
            await { after in texts(root()) }
        }
        assertTrue(texts(root()).toString(), after in texts(root()))

        // A moments share of a topic conversation fetches the server's share config and opens
        // the text picker with its texts and the share link carrying the unit's params.
        val activity = controller.get()
        val model = activity.supportFragmentManager.fragments.filterIsInstance<HomePracticeFragment>().single().topicConversationListViewModel
        activity.lifecycleScope.launch {
            performShare(model.shareUseCase, activity, mapOf("unit" to 3), "WeChatTimeline", model.topicConversationListUseCase)
        }
        val picker = { activity.supportFragmentManager.findFragmentByTag("TopicConversationShareTextPickerDialog") as? TopicConversationShareTextPickerDialog }
        await { picker() != null }
        assertEquals("https://${LocalApiServer.start().host()}/share/topic?unit=3", picker()?.config?.shareUrl)
        assertEquals(2, picker()?.config?.shareTexts?.size)
    }

    private fun await(done: () -> Boolean) = repeat(200) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
