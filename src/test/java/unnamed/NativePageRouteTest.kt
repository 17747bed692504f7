package unnamed

import android.net.Uri
import com.vallenix.android.aioral.hd.activity.TopicConversationListActivity
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * native://h5 (WebRouteHandler) opens its url in the share-able web page; native://homeTab (HomePageRouteHandler,
 * the link a push opens) opens the home screen on the tab it names and refuses an index that names none;
 * native://topicConversationList (TopicConversationRouter) opens the topic list (one route on every device).
 */
@RunWith(RobolectricTestRunner::class)
class NativePageRouteTest {
    /**
     * JUnit builds a new instance for each test, so each test reads the application that
     * Robolectric set up for it.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
    }

    @Test
    fun h5LinkOpensTheWebScreen() {
        val page = "https://h5.example/help/index.html"
        // The page is encoded so its own ":", "/" and "." characters stay inside the url
        // parameter. The handler must decode it back to exactly the original page.
        assertTrue(ZebraActivityRouter.routerInstance.dispatch("native://h5?url=" + Uri.encode(page) + "&title=Help", null, emptyMap()))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(GeneralShareWebAppActivity::class.java.name, started.component!!.className)
        assertEquals(page, started.getStringExtra("url"))
        assertEquals("Help", started.getStringExtra("title"))
    }

    @Test
    fun homeTabLinkOpensHomeOnThatTab() {
        assertTrue(ZebraActivityRouter.routerInstance.dispatch("native://homeTab?index=1", null, emptyMap()))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component!!.className)
        // -1 is a default that no tab uses, so a missing extra fails the check.
        assertEquals(1, started.getIntExtra("showing_tab", -1))

        // An index of 9 names no tab, so dispatch must return false.
        assertFalse(ZebraActivityRouter.routerInstance.dispatch("native://homeTab?index=9", null, emptyMap()))
    }

    @Test
    fun topicListLinkOpensTheTopicList() {
        assertTrue(ZebraActivityRouter.routerInstance.dispatch("native://topicConversationList", null, emptyMap()))
        // The route starts this activity with no extras checked here.
        assertEquals(TopicConversationListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
