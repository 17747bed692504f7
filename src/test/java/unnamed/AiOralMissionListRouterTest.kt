/*
 * Dispatches a mission-list link through the router and reads the intent that Robolectric records
 * as started from the application.
 */
package unnamed

import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.ai.oral.mission.activity.AiOralMissionListPhoneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A mission-list link opens the phone mission list, its query handed on as String extras. */
@RunWith(RobolectricTestRunner::class)
class AiOralMissionListRouterTest {

    @Test
    fun missionListLinkOpensThePhoneList() {
        val app = RuntimeEnvironment.getApplication()
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        // dispatch returns true only when a route took the link, and the query's from=home is
        // expected back as a String extra.
        assertTrue(ZebraActivityRouter.routerInstance.dispatch("native://aiOralMissionList?from=home", null, emptyMap()))
        // nextStartedActivity takes the oldest recorded start, and component!! fails the test if
        // no explicit component was set.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AiOralMissionListPhoneActivity::class.java.name, started.component!!.className)
        assertEquals("home", started.getStringExtra("from"))
    }
}
