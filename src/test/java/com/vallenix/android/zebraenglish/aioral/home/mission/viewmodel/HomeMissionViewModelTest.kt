/*
 * Tests HomeMissionViewModel on its own, with a hand-made LifecycleOwner whose registry the test
 * moves between states, and the study tab inside HomeActivity under Robolectric, read through its
 * Compose semantics tree. Data comes from the local API server, which the app is pointed at before
 * each test that loads from the network. The view model's uiStateRef holds the state that every
 * assertion reads. Because loading runs off the main thread, idleUntil alternates looper idling
 * with real sleeps until a condition holds. An @After step idles the looper before clearing
 * CacheStore, and the tests that build an activity destroy it before they end.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.viewmodel

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity
import com.vallenix.android.zebraenglish.aioral.home.fragment.HomeWrapperFragment
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission
import com.vallenix.android.zebraenglish.aioral.home.mission.data.MissionAlert
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.mission.usecase.RefreshMissionUseCase
import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity
import com.zebra.android.common.model.User
import com.zebra.localserver.LocalApiServer
import com.zebra.service.privacy.PrivacyServiceApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CacheStore
import unnamed.MissionUseCase
import unnamed.UserManager

/** The home screen's study tab lists the server's units and missions; its state holds the server's units a page at a time, and the tab's red dot. */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeMissionViewModelTest {

    /**
     * Runs what the test left queued on the main looper first: a compose dispatch dropped with the
     * looper's reset between tests (after a write to a compose state) would leave the later tests'
     * compose screens without recomposition.
     */
    @After
    fun forgetStores() {
        shadowOf(Looper.getMainLooper()).idle()
        CacheStore.stores.clear()
    }

    /**
     * Waits for the condition for at most 10 s of real time, idling the main looper and then
     * sleeping 20 ms so work on other threads can progress. On timeout it returns without failing,
     * and the assertion that follows reports the failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun studyTabListsTheServersUnits() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        UserManager.getInstance().saveUser(User(id = 1001))
        // Reads the unit ids from the same home.json data that the server uses, so the test
        // expects its list in the file's order.
        val units = LocalApiServer.data("home.json").asJsonObject.getAsJsonArray("units")
            .map { it.asJsonObject.get("unitUniqId").asString }
        // The smallest possible LifecycleOwner: the lifecycle is backed by a registry that the
        // test sets directly, and each state change sends the matching events to observers.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // Set to RESUMED before binding, so the view model is bound to an owner that is already
        // resumed.
        owner.registry.currentState = Lifecycle.State.RESUMED

        val viewModel = HomeMissionViewModel(emptyMap())
        viewModel.bindLifecycleOwner(owner)
        val state = viewModel.uiStateRef
        // Waits for both conditions to hold at once: a successful learn request and isFinished()
        // returning false.
        idleUntil { state.getLearnRequest() is Request.Success<*> && !state.isFinished() }
        // The first page must hold exactly the first two units from the file, in order.
        assertEquals(units.take(2), state.getLearnData()!!.unitVoList!!.map { it.unitUniqId })
        // The version gate came with the same refresh.
        assertEquals("1.0.0", state.getVersionInfo()?.minVersion)

        // More pages: the next one is appended to the list on screen.
        assertEquals(true, state.hasCachedData())
        // Loads the next page, and the wait ends once hasCachedData() is false. After that the
        // list must equal every unit in the file.
        viewModel.refreshMissionUseCase.loadMore()
        idleUntil { !state.hasCachedData() }
        assertEquals(units, state.getLearnData()!!.unitVoList!!.map { it.unitUniqId })
        // No mission of the first unit entered yet: the tab shows its red dot.
        idleUntil { viewModel.missionUnreadInfoUseCase.getRedPointFlow().value == true }
        // The red-point flow's value must become true, not stay null or false.
        assertEquals(true, viewModel.missionUnreadInfoUseCase.getRedPointFlow().value)
    }

    /** A resume with no list on screen loads it; a resume with the list shown only checks for new missions. */
    @Test
    fun resumeLoadsAMissingListAndChecksAShownOne() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        // Clears the user before binding, so nothing is loaded while the owner is still only
        // CREATED.
        UserManager.getInstance().clear()
        val calls = mutableListOf<String>()
        val useCase = RefreshMissionUseCase()
        // Delegates every call to the real use case with `by`, overriding only these two methods
        // so that each call is logged before it is forwarded.
        val counted = object : MissionUseCase by useCase {
            override suspend fun refreshMissionList() { calls += "refresh"; useCase.refreshMissionList() }
            override fun checkNewMission() { calls += "check"; useCase.checkNewMission() }
        }
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // Starting in CREATED makes the move to RESUMED below a transition the bound view model
        // observes after binding.
        owner.registry.currentState = Lifecycle.State.CREATED
        val viewModel = HomeMissionViewModel(emptyMap(), refreshMissionUseCase = counted)
        viewModel.bindLifecycleOwner(owner)
        // The user is saved after binding but before the first resume, so the resume loads data
        // for a signed-in user.
        UserManager.getInstance().saveUser(User(id = 1001))

        owner.registry.currentState = Lifecycle.State.RESUMED
        val state = viewModel.uiStateRef
        idleUntil { state.getLearnRequest() is Request.Success<*> && !state.isFinished() }
        // The first resume must refresh exactly once and must not check for new missions.
        assertEquals(listOf("refresh"), calls)

        calls.clear()
        // Going down to STARTED sends ON_PAUSE and going back to RESUMED sends a second ON_RESUME,
        // which must only check for new missions.
        owner.registry.currentState = Lifecycle.State.STARTED
        owner.registry.currentState = Lifecycle.State.RESUMED
        // The check is handled once the looper has been idled, and no refresh may be logged with
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("check"), calls)
    }

    @Test
    fun homeScreensStudyTabShowsTheUnitsAndMissions() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()
        UserManager.getInstance().saveUser(User(id = 1002))

        // Built from the default intent, so HomeActivity starts without any route extras.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val activity = controller.get()
        (activity.supportFragmentManager.findFragmentByTag("HomeWrapperFragment") as HomeWrapperFragment)
            .selectTab(HomePageTab.MISSION.ordinal)
        // Measures and lays out each Compose host before reading it, so the semantics reflect the
        // latest state. This call needs the opt-in annotations on the class.
        val shown = {
            composeRoots(activity.window.decorView).onEach { it.measureAndLayoutForTest() }
                .flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
        }
        val expected = listOf("Unit 1 Hello", "Say hello", "My name is")
        // Waits until all three texts are on screen at once.
        idleUntil { shown().containsAll(expected) }
        assertTrue(shown().toString(), shown().containsAll(expected))

        // The sale card below them (scrolled to) shows its product; its tap opens its page in the app's web page.
        val list = { composeRoots(activity.window.decorView).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) { n -> SemanticsActions.ScrollBy in n.config && "Say hello" in texts(n) } } }
        // Up to 20 times, scrolls the list that holds "Say hello" by 200 px down the vertical axis
        // while the sale card is not shown, idling after each step.
        repeat(20) {
            if ("AI oral course" !in shown()) list().config[SemanticsActions.ScrollBy].action!!.invoke(0f, 200f)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(shown().toString(), "AI oral course" in shown())
        val app = RuntimeEnvironment.getApplication()
        // Drains the recorded started activities, so the lookup below only sees intents started by
        // the click.
        while (shadowOf(app).nextStartedActivity != null) Unit
        composeRoots(activity.window.decorView).firstNotNullOf { root ->
            find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.OnClick in it.config && "AI oral course" in texts(it) }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // generateSequence stops at the first null intent, and single() requires that exactly one
        // of the started intents is for the web page activity.
        val page = generateSequence { shadowOf(app).nextStartedActivity }.single { it.component?.className == GeneralShareWebAppActivity::class.java.name }
        // Any extra holding the local server's sale page URL passes, whatever its key.
        assertTrue(page.extras.toString(), page.extras!!.keySet().any { page.extras!!.get(it) == "https://${LocalApiServer.start().host()}/h5/sale.html" })
        // Takes the activity through pause, stop and destroy so it does not stay alive after the
        // test.
        controller.pause().stop().destroy()
    }

    /** With no user logged in, the study tab shows its login prompt. */
    @Test
    fun studyTabAsksALoggedOutUserToLogIn() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()
        UserManager.getInstance().clear()

        // With the user cleared before setup, the home screen is built logged out.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        (controller.get().supportFragmentManager.findFragmentByTag("HomeWrapperFragment") as HomeWrapperFragment)
            .selectTab(HomePageTab.MISSION.ordinal)
        val shown = {
            composeRoots(controller.get().window.decorView).onEach { it.measureAndLayoutForTest() }
                .flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
        }
        // Waits for the login prompt's text; once the wait ends the assertion checks it again and
        // lists all the texts if it is missing.
        idleUntil { "Log in to start learning" in shown() }
        assertTrue(shown().toString(), "Log in to start learning" in shown())
        controller.pause().stop().destroy()
    }

    /** An instruction guide answered once (either button) opens its cancel page directly next time. */
    @Test
    fun answeredInstructionGuideSkipsItsDialog() {
        UserManager.getInstance().saveUser(User(id = 1001))
        // The alert's last argument, "instructionGuide", marks it as the guide kind that the test
        // expects to be remembered once answered.
        val alert = MissionAlert("Guide", "How the lesson works", "Watch", "Later",
            "https://guide.test/watch", "https://guide.test/later", "instructionGuide")
        val mission = AiOralUserMission("m1", 1, 0, 1, false, "Say hello", null, 0, null, null, null, null,
            2, 3, null, false, null, alert)
        val unit = AiOralUnit("u1", 1, "Unit 1", false, listOf(mission), null, true, 0, 1, null, null, null, null)
        val lifecycle = object : LifecycleOwner {
            // The registry is created already RESUMED, and only its Lifecycle is kept for the
            // calls below.
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }.lifecycle
        val viewModel = HomeMissionViewModel(emptyMap())

        // The first click on a mission with an alert puts that alert into selectedUnit.
        viewModel.onClickMission(lifecycle, unit, mission, "/click/StudyPage/button")
        assertEquals(alert, viewModel.uiStateRef.selectedUnit.value)
        // Cancelling clears selectedUnit back to null.
        viewModel.onAlertCancel(lifecycle)
        assertNull(viewModel.uiStateRef.selectedUnit.value)

        // The second click on the same mission must leave selectedUnit null, so no dialog state is
        // set this time.
        viewModel.onClickMission(lifecycle, unit, mission, "/click/StudyPage/button")
        assertNull(viewModel.uiStateRef.selectedUnit.value)
    }

    /**
     * Collects every Compose host in the hierarchy, not only the first. It does not look inside a
     * host view, and it returns an empty list when there is none.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()

    /**
     * Preorder search that returns the first, outermost node the predicate accepts, or null.
     */
    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }

    /**
     * Gathers the node's texts and then its children's texts, in preorder.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
