/*
 * Opens the live-sale activity the way the app does, from the live pages' sale entry, against the
 * local API server. It then checks what follows from messages fed in as serialized user data.
 * openSaleRoom makes the route check and waits for the episode, so each test begins with a fetched
 * room. The rest of each test sends StudentEnterResult, ActiveStage or WidgetEvent messages. It
 * then reads the views, the engine's open video list, the goods page's evaluated JavaScript or the
 * server's state. Every wait polls for at most 10 s, idling the main looper between sleeps.
 */
package com.vallenix.zebra.live.conan.sale

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.vallenix.android.zebraenglish.misc.activity.ViewHDLivePagesActivity
import com.vallenix.engine.sdk.api.LivePlayEngine
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.data.course.SaleEpisode
import com.vallenix.zebra.live.conan.sale.webapp.LiveWebAppStack
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.common.userdata.base.UserDataWrapper
import com.vallenix.zebra.live.engine.conan.StreamInfo
import com.vallenix.zebra.live.engine.conan.sell.ActiveStage
import com.vallenix.zebra.live.engine.conan.sell.RoomInfo
import com.vallenix.zebra.live.engine.conan.sell.StageInfo
import com.vallenix.zebra.live.engine.conan.sell.StudentEnterResult
import com.vallenix.zebra.live.engine.conan.sell.TeacherInfo
import com.vallenix.zebra.live.engine.conan.widget.WidgetConfig
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetKey
import com.vallenix.zebra.live.engine.interfaces.IStage
import com.zebra.localserver.LocalApiServer
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The live-sale room opens from the live pages' sale entry by its route, fetches its room
 * and joins the live engine; the goods list page loads; on the lesson stage the streamer's video
 * opens and the screen can be cleared, and the post-class stage ends the video.
 */
@RunWith(RobolectricTestRunner::class)
class SaleLiveRoomTest {

    /**
     * Serializes the message, hands the bytes to LivePlayEngine as received data, and idles the
     * main looper so the room has reacted before the caller asserts.
     */
    private fun deliver(userData: IUserData) {
        LivePlayEngine.deliverUserData(ByteArrayOutputStream().also { UserDataWrapper.serialize(it, userData) }.toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Checks done() every 50 ms for up to 10 s, running the main looper's queued tasks each round.
     * If done() is still false at the end, it fails with what as the message.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(what, done())
    }

    /** Opens the sale room of the id from the live pages' sale entry, as the app does. */
    private fun openSaleRoom(id: String): ConanSaleLiveActivity {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        val pages = Robolectric.buildActivity(ViewHDLivePagesActivity::class.java).setup().get()
        // Types the id into the sale field and clicks enter. The started intent is taken from the
        // pages activity, or else from the application, and must name ConanSaleLiveActivity.
        pages.binding.liveSaleId.setText(id)
        pages.binding.liveSaleEnter.performClick()
        val started = shadowOf(pages).nextStartedActivity ?: shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(ConanSaleLiveActivity::class.java.name, started.component!!.className)

        // The room is built from that very intent, so it sees the id. setup() alone does not
        // finish the fetch, hence the wait for the episode.
        val activity = Robolectric.buildActivity(ConanSaleLiveActivity::class.java, started).setup().get()
        waitFor("the room's episode is fetched") { activity.roomBundle.episode != null }
        return activity
    }

    /**
     * Builds one stage per given type, in order, with the first one active. For example,
     * stages(PRE_CLASS, LESSON) starts the room before class.
     */
    private fun stages(vararg types: Int) = StageInfo().apply {
        stages = types.map { type -> StageInfo.Stage().apply { stageType = type } }.toMutableList()
        activeStageIndex = 0
    }

    @Test
    fun saleRoomOpensByItsRouteAndFollowsTheStages() {
        val activity = openSaleRoom("3001")
        // The fetched episode's name comes from the local server's data for sale 3001.
        assertEquals("Picture books live sale", (activity.roomBundle.episode as SaleEpisode).name)
        assertTrue(LivePlayEngine.isConnected())
        assertTrue((activity.webAppStack as LiveWebAppStack).goodsListFragment.urlLoaded)

        // The LESSON stage at index 0 is active and the streamer sends video, so entering opens a
        // track. openVideos gets an entry whose first element is teacher id 9 and whose second is
        // track 0.
        deliver(StudentEnterResult().apply {
            roomInfo = RoomInfo().apply {
                teacherInfo = TeacherInfo().apply { teacherId = 9; videoSending = true; streamInfo = StreamInfo().apply { streamId = "cam-9"; userId = 9 } }
                stageInfo = StageInfo().apply {
                    stages = mutableListOf(StageInfo.Stage().apply { stageType = IStage.StageType.LESSON }, StageInfo.Stage().apply { stageType = IStage.StageType.POST_CLASS })
                    activeStageIndex = 0
                }
            }
        })
        assertTrue("the streamer's camera track opens", LivePlayEngine.openVideos().any { it[0] == 9 && it[1] == 0 })
        val mantle = activity.findViewById<TextView>(R.id.live_sale_streamer_mantle)
        // The mantle covers the video until the streamer's first keyframe on track 0 arrives, and
        // then it hides.
        assertEquals(View.VISIBLE, mantle.visibility)
        LivePlayEngine.deliverVideoKeyframe(9, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, mantle.visibility)

        val videoZone = activity.findViewById<View>(R.id.live_sale_streamer_video_zone)
        val pagesFrame = activity.findViewById<View>(R.id.live_sale_webapp_frame)
        // Each tap on the video zone toggles the web app frame between gone and visible.
        videoZone.performClick()
        assertEquals("a tap clears the screen", View.GONE, pagesFrame.visibility)
        videoZone.performClick()
        assertEquals(View.VISIBLE, pagesFrame.visibility)

        // Turning to index 1, the POST_CLASS stage, closes the track and sets the mantle's text to
        // the video-end string. From then on taps no longer clear the screen.
        deliver(ActiveStage().apply { stageIndex = 1 })
        assertTrue("the track closes after class", LivePlayEngine.openVideos().none { it[0] == 9 })
        assertEquals(activity.getString(R.string.conanlive_sale_video_end), mantle.text.toString())
        videoZone.performClick()
        assertEquals("after class the screen stays", View.VISIBLE, pagesFrame.visibility)
    }

    /**
     * Entering before class while the streamer sends video, the video opens when the
     * lesson starts, from the teacher info the room already has.
     */
    @Test
    fun streamersVideoOpensWhenTheLessonStarts() {
        openSaleRoom("3001")
        // With PRE_CLASS active, the track stays closed even though the teacher is sending video.
        deliver(StudentEnterResult().apply {
            roomInfo = RoomInfo().apply {
                teacherInfo = TeacherInfo().apply { teacherId = 9; videoSending = true; streamInfo = StreamInfo().apply { streamId = "cam-9"; userId = 9 } }
                stageInfo = stages(IStage.StageType.PRE_CLASS, IStage.StageType.LESSON)
            }
        })
        assertTrue("no video before class", LivePlayEngine.openVideos().none { it[0] == 9 })
        // Only the stage change is sent here. The track opens from the teacher info kept from the
        // enter result.
        deliver(ActiveStage().apply { stageIndex = 1 })
        assertTrue("the streamer's track opens with the lesson", LivePlayEngine.openVideos().any { it[0] == 9 && it[1] == 0 })
    }

    /**
     * A widget event of a widget the goods page asked for (neededByWeb) reaches the page as
     * its JSON.
     */
    @Test
    fun widgetEventTheGoodsPageAskedForReachesItAsJson() {
        val activity = openSaleRoom("3001")
        val goods = (activity.webAppStack as LiveWebAppStack).goodsListFragment
        // Sets the goods page's JS-ready value to true before any widget data is sent.
        goods.getJsReadyData().value = true
        deliver(StudentEnterResult().apply {
            roomInfo = RoomInfo().apply {
                // Only key (2, 7) is flagged with neededByWeb, so the event below must use that
                // same key to reach the page.
                globalWidgetConfig = listOf(WidgetConfig().apply { widgetKey = WidgetKey(2, 7); data = JsonObject().apply { addProperty("neededByWeb", true) } })
            }
        })
        deliver(WidgetEvent().apply {
            widgetKey = WidgetKey(2, 7)
            widgetEventType = 2
            pageId = 5
            data = JsonObject().apply { addProperty("count", 3) }
        })
        // The last script evaluated in the goods WebView must be the call carrying "widgetData".
        val script = shadowOf(goods.webView()).lastEvaluatedJavascript ?: ""
        assertTrue(script, script.contains("\"widgetData\""))
        // The text after "widgetData", up to the last closing parenthesis, parses as a JSON array.
        // Its first object's data field is itself a JSON string, with dataType event, and its
        // type, pageId and data echo the event's 2, 5 and count 3.
        val sent = JSONObject(JSONArray(script.substringAfter("\"widgetData\",").substringBeforeLast(")")).getJSONObject(0).getString("data"))
        assertEquals("event", sent.getString("dataType"))
        assertEquals(2, sent.getInt("type"))
        assertEquals(5, sent.getInt("pageId"))
        assertEquals(3, sent.getJSONObject("data").getInt("count"))
    }

    /**
     * Before a show starts, tapping the reminder button sends the live id to the server and
     * the button toggles between 已预约 and 预约.
     */
    @Test
    fun reminderButtonSubscribesAndUnsubscribes() {
        // For sale 3002 the reminder button is shown with the subscribe text.
        val activity = openSaleRoom("3002")
        val button = activity.findViewById<TextView>(R.id.live_sale_subscribe)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(activity.getString(R.string.conanlive_sale_subscribe), button.text.toString())
        @Suppress("UNCHECKED_CAST")
        fun reminders() = (LocalApiServer.start().state["liveSubscriptions"] as Map<String, Set<Int>>?)?.get("guest").orEmpty()

        // The label changes only after the server call returns, hence the waits. The server's set
        // holds 3002 after the first click and no longer holds it after the second.
        button.performClick()
        waitFor("the reminder is set") { button.text.toString() == activity.getString(R.string.conanlive_sale_subscribed) }
        assertTrue(3002 in reminders())
        button.performClick()
        waitFor("the reminder is cancelled") { button.text.toString() == activity.getString(R.string.conanlive_sale_subscribe) }
        assertTrue(3002 !in reminders())
    }
}
