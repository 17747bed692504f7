/*
 * Builds HomeActivity against the local server after agreeing to the privacy terms, then reads the
 * lesson tab's Compose text through semantics. It checks which server modules appear, that a
 * course card's click starts the web page with its mall link, and how a countdown element counts
 * months, days and hours. The UI tests poll, and each pass idles the main looper 50 ms and sleeps
 * 50 ms, because the content arrives after the activity is set up. The countdown test calls
 * toLimitTimeTextElement directly with one fixed time and no activity.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale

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
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity
import com.vallenix.android.zebraenglish.aioral.home.sale.data.CountdownTag
import com.vallenix.android.zebraenglish.aioral.home.sale.data.PromotionActivityInfo
import com.vallenix.android.zebraenglish.aioral.home.sale.utils.toLimitTimeTextElement
import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity
import com.zebra.localserver.LocalApiServer
import com.zebra.service.privacy.PrivacyServiceApi
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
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

/** The home screen's lesson tab shows the server's modules for a phone (not the tablet's): the banner's entry cards, a section's name and its course card. */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeSaleFragmentTest {

    /** The stores keep the agreement in the test's application: the next test starts un-agreed. */
    @After
    fun forgetStores() = CacheStore.stores.clear()

    @Test
    fun lessonTabShowsTheServersSectionsAndCards() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        // The agreement comes before the activity is built, so the home starts already agreed.
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()

        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The list composes its items when it is laid out: lay the views out before reading them.
        val shown = {
            composeRoots(activity.window.decorView).onEach { it.measureAndLayoutForTest() }
                .flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
        }
        // At most 200 passes of 50 ms looper time and 50 ms sleep. return@repeat ends only the
        // current pass: later passes still run shown(), each a fresh layout, but skip the waiting.
        repeat(200) {
            if ("Speaking trial" in shown()) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val texts = shown()
        // The banner's entry cards, a section's name and a course card's title and price must all
        // be shown.
        assertTrue(texts.toString(), texts.containsAll(listOf("Free trial", "Level test", "Trial lessons", "Speaking trial", "￥9.9")))
        // The tablet's module must not be shown on a phone.
        assertTrue(texts.toString(), "Tablet course" !in texts)
    }

    /** A course card's tap opens its link, a page of the server's mall, in the app's web page. */
    @Test
    fun aCourseCardOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start().also { it.pointAppAtServer() }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()

        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The pre-order search returns the outermost clickable node whose subtree text includes
        // the card's title.
        val card = {
            composeRoots(activity.window.decorView).onEach { it.measureAndLayoutForTest() }.firstNotNullOfOrNull { root ->
                find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.OnClick in it.config && "Speaking trial" in texts(it) }
            }
        }
        repeat(200) {
            if (card() != null) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // Drains the intents started while the home loaded, so the list read after the tap holds
        // only what the click started.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // Calls the node's click action directly rather than sending a touch.
        card()!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // Reads every started intent. single() fails unless exactly one is for
        // GeneralShareWebAppActivity.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val page = started.single { it.component?.className == GeneralShareWebAppActivity::class.java.name }
        // Some extra must hold the card's link, lesson card 11 on the server's mall.
        assertTrue(page.extras.toString(), page.extras!!.keySet().any {
            page.extras!!.get(it) == "https://${server.host()}/h5/mall/index.html#/lesson/card/11"
        })
    }

    /** A course card's countdown with a year and a month to go, ending earlier in the day than now, counts 12 months and 30 days, not 1 month. */
    @Test
    fun countdownCountsTheYearsAndStepsBackAMonth() {
        // Both local times are turned into epoch millis in the system zone.
        val zone = ZoneId.systemDefault()
        val now = LocalDateTime.of(2026, 1, 1, 10, 0).atZone(zone).toInstant().toEpochMilli()
        val end = LocalDateTime.of(2027, 2, 1, 8, 0).atZone(zone).toInstant().toEpochMilli()
        // Only the countdown tag, with its month-day-hour format, and the end time are set.
        val info = PromotionActivityInfo(null, null, null, null, listOf(CountdownTag("timeFormat", "M月d天H时")), null, null, end)
        // flowOf(now) gives one tick. single() expects one text element, and first() takes its
        // first text.
        val text = runBlocking { toLimitTimeTextElement(info, flowOf(now)).single().textFlow.first() }
        // The gap is 13 months less 2 hours. The 2 hours borrow a day (24 − 2 = 22 hours), and
        // that day borrows a month, leaving 12 months and 30 days.
        assertEquals("12月30天22时", text)
    }

    /**
     * Pre-order search. The first match is the outermost node that passes the test.
     */
    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }

    /**
     * Collects every Compose root under the view, not only the first, so texts are read from
     * whichever root holds them.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()

    /**
     * A pre-order list of a node's texts: its own first, then each child's.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
