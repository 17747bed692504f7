package com.vallenix.android.aioral.hd.activity

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import com.vallenix.android.zebraenglish.aioral.home.practice.viewmodel.HomePracticeViewModel
import com.zebra.localserver.LocalApiServer
import com.zebra.service.privacy.PrivacyServiceApi
import java.time.Duration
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

/** J7: the practice-entrance list shows the server's entrances, each parsed by its exercise type. */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class PracticeListActivityTest {

    @After
    fun forgetStores() = CacheStore.stores.clear()

    @Test
    fun listShowsTheServersEntrances() {
        val app = RuntimeEnvironment.getApplication()
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()

        val controller = Robolectric.buildActivity(PracticeListActivity::class.java).setup()
        val state = ViewModelProvider(controller.get())[HomePracticeViewModel::class.java].state
        repeat(200) {
            if (state.request is Request.Success) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val entrances = state.data!!.entranceList!!
        assertEquals(listOf(PracticeEntrance.ThemeDialogue::class, PracticeEntrance.KetPractice::class), entrances.map { it::class })
        assertEquals(3, (entrances[0] as PracticeEntrance.ThemeDialogue).contentList!!.size)
        // Drawn anew from the loaded state: after some other tests in this sandbox the screen's
        // first drawing is not recomposed when the state changes, and keeps its loading view.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = composeRoots(controller.get().window.decorView).onEach { it.measureAndLayoutForTest() }
            .flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Each tag shows its highlighted part apart from the rest.
        assertTrue(texts.toString(), texts.containsAll(listOf("Topics", ": talk about your day", "KET", " speaking units")))
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
