/*
 * Drives the practice-entrance screen in three tests. Two run against the local API server: one
 * checks the parsed entrances and their drawn titles and tags, the other taps unit cards and tags
 * through their semantics click actions and checks the toast or started activity each gives. The
 * third draws the phone view from a fixed state and scrolls it. The server tests keep one order:
 * start and trust the server, grant network state, record privacy consent, build the activity,
 * then step the main looper until the view model's request succeeds.
 */
package com.vallenix.android.aioral.hd.activity

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.vallenix.android.zebraenglish.aioral.home.ket.KetPracticeListActivity
import com.vallenix.android.zebraenglish.aioral.home.setting.activity.SettingActivity
import com.vallenix.android.zebraenglish.webapp.activity.WebAppActivity
import com.zebra.android.common.util.DeviceUtils
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.practice.data.HomePracticeData
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import com.vallenix.android.zebraenglish.aioral.home.practice.view.phonePracticeView
import com.vallenix.android.zebraenglish.aioral.home.practice.viewmodel.HomePracticeViewModel
import com.zebra.android.common.model.User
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
import org.robolectric.shadows.ShadowToast
import unnamed.CacheStore
import unnamed.PracticeUiState
import unnamed.UserManager

/** The practice-entrance list shows the server's entrances, each parsed by its exercise type. */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class PracticeListActivityTest {

    /**
     * The stores, the saved user and the tablet flag are process-wide, so the click test's tablet
     * setting and saved user would otherwise change what later tests load and which list a tag
     * opens.
     */
    @After
    fun forgetStores() {
        CacheStore.stores.clear()
        UserManager.getInstance().clear()
        DeviceUtils.isTablet = false
    }

    @Test
    fun listShowsTheServersEntrances() {
        val app = RuntimeEnvironment.getApplication()
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()

        val controller = Robolectric.buildActivity(PracticeListActivity::class.java).setup()
        // Taken from the activity's own provider, so this is the same view model the screen reads,
        // and its state can be polled directly.
        val state = ViewModelProvider(controller.get())[HomePracticeViewModel::class.java].state
        repeat(200) {
            // return@repeat only ends this pass; if the request never succeeds, the loop gives up
            // after 200 passes and the !! below is what fails.
            if (state.request is Request.Success) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val entrances = state.data!!.entranceList!!
        // Comparing classes checks both the order and that each entrance was parsed into the
        // subclass its exercise type selects.
        assertEquals(listOf(PracticeEntrance.ThemeDialogue::class, PracticeEntrance.KetPractice::class), entrances.map { it::class })
        // The first entrance must carry three content items.
        assertEquals(3, (entrances[0] as PracticeEntrance.ThemeDialogue).contentList!!.size)
        // Drawn anew from the loaded state: after some other tests in this sandbox the screen's
        // first drawing is not recomposed when the state changes, and keeps its loading view.
        controller.recreate()
        // Runs what the recreated activity posted, so its new composition exists before the views
        // are measured.
        shadowOf(Looper.getMainLooper()).idle()
        // Each host is laid out first so its semantics tree holds the list's items before the
        // texts are read.
        val texts = composeRoots(controller.get().window.decorView).onEach { it.measureAndLayoutForTest() }
            .flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Each entrance shows its title, and its tag with the highlighted part apart from the rest.
        val expected = listOf("Topic talks", "Topics", ": talk about your day", "KET practice", "KET", " speaking units")
        // containsAll ignores order and extra texts, and the message lists every text found when
        // one is missing.
        assertTrue(texts.toString(), texts.containsAll(expected))
    }

    /** Each entrance's units show as cards under its title; a locked unit's tap shows its toast, an open one's opens its link. */
    @Test
    fun unitCardsShowAndActAsTheirClickActionsSay() {
        val app = RuntimeEnvironment.getApplication()
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        UserManager.getInstance().saveUser(User(id = 1001))
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()

        // Same setup as the first test, but with a saved user, so the cards are built for a
        // signed-in user.
        val controller = Robolectric.buildActivity(PracticeListActivity::class.java).setup()
        val state = ViewModelProvider(controller.get())[HomePracticeViewModel::class.java].state
        repeat(200) {
            if (state.request is Request.Success) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Recomputed on each call, so after every tap the host is laid out again and the search
        // sees the current tree; single() fails unless the window holds exactly one Compose host.
        val root = {
            composeRoots(controller.get().window.decorView).single().also { it.measureAndLayoutForTest() }
                .semanticsOwner.unmergedRootSemanticsNode
        }
        val shown = texts(root())
        // The topic entrance's three units and the KET entrance's unit labels with their titles.
        val units = listOf("At school", "At home", "At the zoo", "Unit 1", "My family", "Unit 2", "Food and drink", "Unit 3", "Travel")
        assertTrue(shown.toString(), shown.containsAll(units))
        // The cards follow their entrance's title.
        assertTrue(shown.toString(), shown.indexOf("Topic talks") < shown.indexOf("At school") && shown.indexOf("KET practice") < shown.indexOf("Unit 1"))

        // Unit 3 is above the user's level: its tap only says so.
        find(root()) { SemanticsActions.OnClick in it.config && "Unit 3" in texts(it) }!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The click action runs the card's handler; idling lets the toast be posted before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // A toast's content is a classic view tree, so the View overload of texts reads its
        // TextViews.
        assertTrue(texts(ShadowToast.getLatestToast().view!!).toString(), "Unlocks at level 2" in texts(ShadowToast.getLatestToast().view!!))
        // nextStartedActivity also removes the intent it returns, so null here means the locked
        // tap started nothing and each later check sees only its own start.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        find(root()) { SemanticsActions.OnClick in it.config && "Unit 1" in texts(it) }!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The first KET unit's tap must start SettingActivity.
        assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // An open topic opens its talk, a web app page of the server.
        find(root()) { SemanticsActions.OnClick in it.config && "At school" in texts(it) }!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val talk = shadowOf(app).nextStartedActivity
        assertEquals(WebAppActivity::class.java.name, talk.component!!.className)
        // The expected link is built from the running server's host, with the topic id t1 and
        // isWebApp=true as its query.
        assertEquals("https://${LocalApiServer.start().host()}/h5/topic.html?id=t1&isWebApp=true", talk.getStringExtra("url"))

        // Each entrance's tag opens its own list: on this tablet screen the topic list and the KET list.
        DeviceUtils.isTablet = true
        // Each pair is a tag's text and the screen its tap must start; matching the first text
        // exactly tells the "KET" tag apart from the "KET practice" title.
        for ((tag, screen) in listOf("Topics" to TopicConversationListActivity::class.java, "KET" to KetPracticeListActivity::class.java)) {
            find(root()) { SemanticsActions.OnClick in it.config && texts(it).firstOrNull() == tag }!!.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    /** On a phone the big title moves up with the list: a 5 px scroll moves it 5 px. */
    @Test
    fun phoneBigTitleFollowsASmallScroll() {
        // Twelve titled entrances give the list enough rows to scroll by 5 px.
        val data = HomePracticeData(List(12) { PracticeEntrance.ThemeDialogue().apply { title = "Entrance $it" } }, null)
        // A fixed state already in Success, so the view draws its list with no fetch.
        val state = object : PracticeUiState {
            override val request = Request.Success(data)
            override val data = data
        }
        // A bare ComponentActivity hosts the phone view alone, without a view model or server.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The three callbacks are no-ops; this test taps nothing.
        activity.setContent { phonePracticeView(state, {}, {}, {}) }
        shadowOf(Looper.getMainLooper()).idle()
        val root = { composeRoots(activity.window.decorView).single().also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode }
        // When a parent and its child both give just "Practice", last picks the later, deeper
        // node; y is its top in root coordinates.
        val titleTop = { all(root()).last { texts(it) == listOf("Practice") }.positionInRoot.y }
        val before = titleTop()
        // Scrolls the first scrollable node found by 5 px along y.
        find(root()) { SemanticsActions.ScrollBy in it.config }!!.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5f)
        shadowOf(Looper.getMainLooper()).idle()
        // Moving up lowers y, so a top going from 120 to 115 gives 5; the 1 px tolerance allows
        // for rounding.
        assertEquals(5f, before - titleTop(), 1f)
    }

    /**
     * A node, then all its descendants, depth first with parents before children.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Depth first, parent before children; the first match or null, so a caller's !! fails the
     * test when nothing matches.
     */
    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }

    /**
     * Reads TextView texts from a classic view tree such as a toast's; any other leaf view gives
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Stops at each Compose host instead of searching its child views.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()

    /**
     * The node's own texts, then its children's, in tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
