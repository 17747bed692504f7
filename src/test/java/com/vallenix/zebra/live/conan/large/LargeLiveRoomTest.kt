/*
 * Exercises the large-class live activity end to end against a local API server and the engine's
 * test hooks. enterRoom starts the server, initialises the live service, launches the activity
 * with an episode built in the test, and waits until the enter-room flow reports entry; every test
 * calls it first. deliver serialises an engine user-data message, hands it to the engine as bytes
 * and drains the main looper. As a result, each assertion after it sees the room after that
 * message has been handled. Tests that depend on timers or on image and stroke loading advance the
 * looper by set amounts, or poll with a real-time deadline.
 */
package com.vallenix.zebra.live.conan.large

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.vallenix.engine.sdk.api.LivePlayEngine
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.data.course.GoodsInfo
import com.vallenix.zebra.live.common.data.course.LargeEpisode
import com.vallenix.zebra.live.common.data.course.Student
import com.vallenix.zebra.live.common.data.course.Teacher
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.common.userdata.base.UserDataWrapper
import com.vallenix.zebra.live.engine.conan.AllBanState
import com.vallenix.zebra.live.engine.conan.Ban
import com.vallenix.zebra.live.engine.conan.KeynoteInfo
import com.vallenix.zebra.live.engine.conan.SendMessage
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.engine.lecture.common.Role
import com.vallenix.zebra.live.module.large.chat.LargeFullWidthInputActivity
import com.vallenix.zebra.live.module.keynote.download.KeynoteConvertHelper
import com.vallenix.zebra.live.module.keynote.mvp.PdfFileHelper
import com.vallenix.zebra.live.engine.conan.Page
import com.vallenix.zebra.live.engine.conan.PageState
import com.vallenix.zebra.live.engine.conan.Stroke
import com.vallenix.zebra.live.data.stroke.WidthPoint
import com.vallenix.zebra.live.module.stroke.widget.strokepad.HandwritingStrokePadView
import com.vallenix.zebra.live.engine.conan.common.PlayingState
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyUtils
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.module.large.award.AwardDialog
import com.zebra.localserver.LocalApiServer
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import unnamed.LiveServiceHolder

/**
 * The large-class live room enters once its courseware list, its config and the engine are
 * in; the room follows the room info that the engine sends, and an award that the teacher gives the
 * student shows in the award dialog.
 */
@RunWith(RobolectricTestRunner::class)
class LargeLiveRoomTest {

    private fun deliver(userData: IUserData) {
        // The message goes in as serialised bytes, as the engine receives user data, so the room's
        // parsing of each type is exercised along with its handling.
        LivePlayEngine.deliverUserData(ByteArrayOutputStream().also { UserDataWrapper.serialize(it, userData) }.toByteArray())
        // idle() runs only work already due; handlers that post delayed work, such as page turns,
        // still need idleFor to move the clock.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun enterRoom(episodeId: Int = 1001): ConanLargeLiveActivity {
        // Trust is set up before the server starts, so the app's calls to the local server are
        // accepted from the first request.
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The holder must already hold a service; the !! fails the test at once if it does not.
        LiveServiceHolder.service!!.init()
        val episode = LargeEpisode().apply {
            id = episodeId
            liveC = "LARGE"
            // The room id is derived as episodeId + 4000, so the default 1001 gives 5001, the
            // liveRoomId used in the award JSON below.
            liveRoomId = episodeId + 4000
            teacher = Teacher().apply { id = 8; name = "Mr Wang" }
            student = Student().apply { id = 42; name = "Ann" }
            // These two goods, ids 1 and 2, are the catalogue the sale test picks from; an id the
            // episode lacks has no entry to show.
            goodsInfos = listOf(GoodsInfo().apply { id = 1; name = "Reading pack" }, GoodsInfo().apply { id = 2; name = "Story set" })
        }
        val intent = Intent(app, ConanLargeLiveActivity::class.java).putExtra("liveEpisode", episode)
        val activity = Robolectric.buildActivity(ConanLargeLiveActivity::class.java, intent).setup().get()
        val enterRoom = activity.moduleHolder.enterRoomFlowPresenter
        val deadline = System.currentTimeMillis() + 10_000
        // Entry waits on network and engine work, so each round sleeps 50 ms of real time and then
        // runs whatever has been posted to the main looper; after 10 s the assertion below fails
        // with its message.
        while (!enterRoom.isRoomEntered && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("entered after courseware, config and engine", enterRoom.isRoomEntered)
        return activity
    }

    @Test
    fun roomEntersFollowsTheRoomAndShowsTheTeachersAward() {
        val activity = enterRoom()

        val roomInfo = RoomInfo().apply { startTime = 1L; userCount = 30 }
        deliver(roomInfo)
        // The room keeps the delivered RoomInfo as its own, so userCount reads back as 30.
        assertEquals(30, (activity.baseRoom.roomInfo as RoomInfo).userCount)

        deliver(WidgetEvent().apply {
            widgetKey = WidgetKeyUtils.WK_AWARD_RESULT
            // Event type 1 carries the award result meant for the teacher and opens no dialog;
            // type 2, delivered next, is the one shown to the student.
            widgetEventType = 1
            data = JsonParser.parseString("""{"awardId":3,"liveRoomId":5001,"title":"For the teacher","buttonTitle":"OK"}""")
        })
        assertNull("an award result for the teacher shows nothing", activity.supportFragmentManager.findFragmentByTag("AwardDialog"))

        deliver(WidgetEvent().apply {
            widgetKey = WidgetKeyUtils.WK_AWARD_RESULT
            widgetEventType = 2
            data = JsonParser.parseString("""{"awardId":3,"liveRoomId":5001,"title":"Star of the class","desc":"Great reading","buttonTitle":"OK"}""")
        })
        val dialog = activity.supportFragmentManager.findFragmentByTag("AwardDialog") as AwardDialog
        // The fragment's dialog holds the views, so the title, description and button are looked
        // up on it rather than on the activity.
        val shown = dialog.dialog!!
        assertEquals("Star of the class", shown.findViewById<TextView>(R.id.titleTv).text.toString())
        assertEquals("Great reading", shown.findViewById<TextView>(R.id.descTv).text.toString())
        // Taps within half a second of the last accepted one are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        shown.findViewById<android.view.View>(R.id.button).performClick()
        // Idling lets the fragment's removal run before its tag is looked up again.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("AwardDialog"))
    }

    /**
     * A toast the teacher sends to the whole room (no students left out) shows to the student.
     */
    @Test
    fun teachersToastToTheWholeRoomShows() {
        enterRoom()
        deliver(WidgetEvent().apply {
            widgetKey = WidgetKeyUtils.WK_TOAST
            widgetEventType = 1
            data = JsonParser.parseString("""{"msg":"Open your books","ignoredUserIds":null}""")
        })
        // A null ignoredUserIds leaves no student out, so the toast reaches this student.
        assertEquals("Open your books", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The page module follows the teacher's page turns; quick turns collapse into the last.
     */
    @Test
    fun pageModuleTurnsToTheLastPageTheTeacherShows() {
        val activity = enterRoom()
        deliver(RoomInfo().apply {
            startTime = 1L
            keynoteInfo = KeynoteInfo().apply {
                // Both pages point at the same courseware resource, and resourceIndex picks which
                // of its pages each one shows.
                pages = listOf(Page().apply { id = 7; resourceId = "kn-1002-1" }, Page().apply { id = 8; resourceId = "kn-1002-1"; resourceIndex = 1 })
            }
        })
        deliver(PageState().apply { pageId = 7 })
        // Two turns in a row are delivered; only the last one, page 8, is applied once the delay
        // runs out.
        deliver(PageState().apply { pageId = 8 })
        // Right after the turns nothing is current yet, which shows that a turn is applied after a
        // delay rather than at once.
        assertNull("a turn waits a moment", activity.baseRoom.keynoteInfo.currentPage)
        // 300 ms of looper time lets the pending turn run, so the room's current page id and its
        // keynote page both become 8.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals(8, activity.baseRoom.currentPageId)
        assertEquals(8, activity.baseRoom.keynoteInfo.currentPage.id)
    }

    /**
     * Each page shows the image of its own page of the courseware: turning to page 3 of
     * a 3-page courseware shows its third image.
     */
    @Test
    fun turningToThePdfsThirdPageShowsItsThirdImage() {
        val activity = enterRoom(1003)
        deliver(RoomInfo().apply {
            startTime = 1L
            keynoteInfo = KeynoteInfo().apply {
                // Pages 7, 8 and 9 map to resource indexes 0, 1 and 2, so page 9 is the third page
                // of kn-1003-1.
                pages = (0..2).map { index -> Page().apply { id = 7 + index; resourceId = "kn-1003-1"; resourceIndex = index } }
            }
        })
        deliver(PageState().apply { pageId = 9 })
        val image = activity.findViewById<android.view.ViewGroup>(R.id.live_keynote_box).getChildAt(0) as android.widget.ImageView
        // The expected path is the courseware file with index 2 appended, the zero-based index of
        // page 9.
        val third = KeynoteConvertHelper.appendSuffix(PdfFileHelper.getPdfFile("kn-1003-1"), 2)
        val deadline = System.currentTimeMillis() + 10_000
        // Gives the path the shown bitmap was created from, or null while no drawable or a
        // non-bitmap drawable is shown.
        fun shownFile() = (image.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.let { shadowOf(it).createdFromPath }
        // The image only appears after work the looper alone does not finish. The loop therefore
        // mixes 50 ms of real sleep with 100 ms steps of looper time until the third file shows or
        // 10 s pass.
        while (shownFile() != third && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        assertEquals(third, shownFile())
    }

    /**
     * While the room plays the teacher's file video, its track opens over the courseware,
     * loading until its first keyframe; when the playing stops the track closes and the video goes.
     */
    @Test
    fun teachersFileVideoPlaysOverTheCourseware() {
        val activity = enterRoom()
        val container = activity.findViewById<android.view.View>(R.id.live_file_video_play_container)
        val loading = activity.findViewById<android.view.View>(R.id.live_video_play_loading)
        deliver(RoomInfo().apply { startTime = 1L })
        deliver(PlayingState().apply { playing = true; resourceId = "video-1" })
        assertEquals(android.view.View.VISIBLE, container.visibility)
        assertEquals(android.view.View.VISIBLE, loading.visibility)
        // The engine's open-videos list gains an entry whose first value is the teacher's id 8
        // from the episode and whose second value is 1.
        assertTrue(LivePlayEngine.openVideos().any { it[0] == 8 && it[1] == 1 })

        // The first keyframe for that same pair (8, 1) is what hides the loading view.
        LivePlayEngine.deliverVideoKeyframe(8, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(android.view.View.GONE, loading.visibility)

        // When playing stops, the container hides and the pair (8, 1) also leaves the engine's
        // open list.
        deliver(PlayingState().apply { playing = false })
        assertEquals(android.view.View.GONE, container.visibility)
        assertTrue(LivePlayEngine.openVideos().none { it[0] == 8 && it[1] == 1 })
    }

    /**
     * The teacher's pen strokes on the shown page are drawn over the courseware; an erase
     * takes the strokes it names off the page.
     */
    @Test
    fun teachersStrokesAreDrawnOnTheShownPage() {
        val activity = enterRoom()
        deliver(RoomInfo().apply {
            startTime = 1L
            keynoteInfo = KeynoteInfo().apply { pages = listOf(Page().apply { id = 7; resourceId = "kn-1002-1" }) }
        })
        deliver(PageState().apply { pageId = 7 })
        // Lets the turn to page 7 run, so the stroke below lands on the page being shown.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val pad = activity.findViewById<HandwritingStrokePadView>(R.id.live_stroke_pad)

        deliver(Stroke().apply {
            // Stroke type 0 adds a stroke to the pad, as its arrival there shows.
            id = 11; strokeType = 0; color = -0x10000; currentPageId = 7
            points = mutableListOf(WidthPoint(0.1f, 0.1f, 2f), WidthPoint(0.5f, 0.4f, 2f))
        })
        // Strokes stay hidden while the page loads; once it shows, the page's strokes are drawn.
        val deadline = System.currentTimeMillis() + 10_000
        // The stroke is only drawn once the page has shown, which takes work beyond the looper, so
        // this polls for up to 10 s.
        while (pad.strokes.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(11L), pad.strokes.map { it.strokeId })
        // Type 1 is an erase: relatedStrokeIds names stroke 11, and removing it leaves the pad
        // empty.
        deliver(Stroke().apply { id = 12; strokeType = 1; currentPageId = 7; relatedStrokeIds = mutableListOf(11L) })
        assertTrue(pad.strokes.isEmpty())
    }

    /**
     * The teacher's laser pointer shows over the courseware where the mouse widget puts it,
     * also when it comes in the room's global widget states, and goes when the teacher hides it.
     */
    @Test
    fun laserPointerFollowsTheMouseWidget() {
        val activity = enterRoom()
        val area = activity.findViewById<View>(R.id.live_stroke_pad).parent as android.view.ViewGroup
        // The area is laid out at 800 by 600, so relative mouse positions map to pixels: x 0.5
        // gives 400 and y 0.25 gives 150.
        area.layout(0, 0, 800, 600)
        // The pointer is taken as the area's last child.
        val pointer = area.getChildAt(area.childCount - 1)
        fun mouse(json: String) = WidgetState().apply { widgetKey = WidgetKeyUtils.WK_MOUSE; data = JsonParser.parseString(json).asJsonObject }
        deliver(mouse("""{"x":0.5,"y":0.25,"visible":true}"""))
        assertEquals(View.VISIBLE, pointer.visibility)
        // The translation places the pointer's top-left corner, so adding half its width gives its
        // centre, checked to within half a pixel.
        assertEquals(400f, pointer.translationX + pointer.layoutParams.width / 2f, 0.5f)
        assertEquals(150f, pointer.translationY + pointer.layoutParams.height / 2f, 0.5f)
        // A mouse state carried in the room's global widget states is applied like a direct one,
        // and visible false hides the pointer.
        deliver(RoomInfo().apply { startTime = 1L; globalWidgetState = mutableListOf(mouse("""{"x":0.1,"y":0.1,"visible":false}""")) })
        assertEquals(View.GONE, pointer.visibility)
    }

    /**
     * The room's chat lists what the others write and the class-wide ban; the student's
     * own line, typed in the full-width input, goes out through the room's engine and is listed.
     */
    @Test
    fun chatListsTheRoomsMessagesAndSendsTheStudents() {
        val activity = enterRoom()
        val list = activity.findViewById<RecyclerView>(R.id.live_list)
        fun rows(): List<String> {
            // The list is measured and laid out by hand at 600 by 2000 so that the RecyclerView
            // binds its rows; without a layout pass it has no child views to read.
            list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 600, 2000)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.live_text).text.toString() }
        }
        deliver(SendMessage().apply { userId = 7; nickname = "Tom"; content = "hello"; sendRole = Role.STUDENT })
        // Banning user 7 alone adds no row, as the expected list holds only Tom's message and the
        // class-wide ban notice.
        deliver(Ban().apply { targetUserEntry = UserEntry().apply { userId = 7 } })
        deliver(AllBanState().apply { allBan = true })
        // Rows read "nickname: content", and the all-ban state adds the forbid notice as a row of
        // its own.
        assertEquals(listOf("Tom: hello", activity.getString(R.string.conanlive_live_start_forbid)), rows())
        val hint = activity.findViewById<View>(R.id.live_chat_input_hint)
        assertEquals("the ban stands in place of the input", View.GONE, hint.visibility)
        deliver(AllBanState().apply { allBan = false })
        assertEquals(View.VISIBLE, hint.visibility)

        hint.performClick()
        // The hint click starts the full-width input screen; its intent is taken from the shadow
        // and used to build that screen.
        val started = shadowOf(activity).nextStartedActivity
        val input = Robolectric.buildActivity(LargeFullWidthInputActivity::class.java, started).setup().get()
        input.findViewById<EditText>(R.id.live_input).setText("hi")
        input.findViewById<View>(R.id.live_send).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(input.isFinishing)
        // The last data sent is parsed back with 142 mapped to SendMessage, so the content checked
        // is the one that went out.
        val sent = UserDataWrapper.parse(LivePlayEngine.sentUserData().last(), mapOf(142 to SendMessage::class.java)) as SendMessage
        assertEquals("hi", sent.content)
        // The student's own line is listed under the name from the episode, Ann.
        assertEquals("Ann: hi", rows().last())
    }

    /**
     * The goods that the teacher puts on sale show as a card and, from the shopping bag, on
     * the shelf in the teacher's order; an empty sale hides them.
     */
    @Test
    fun saleShowsTheTeachersGoods() {
        val activity = enterRoom()
        fun sale(json: String) = deliver(WidgetState().apply { widgetKey = WidgetKeyUtils.WK_SALE; data = JsonParser.parseString(json).asJsonObject })
        val bag = activity.findViewById<TextView>(R.id.live_sale_shopping_bag)
        val card = activity.findViewById<TextView>(R.id.live_sale_popup_card)
        val shelf = activity.findViewById<android.widget.LinearLayout>(R.id.live_sale_shelf)
        // The order given is 2, 1, 9. Id 9 is not among the episode's goods, so the shelf lists
        // only Story set and then Reading pack, and floatingWindowGoodsId 1 puts Reading pack on
        // the card.
        sale("""{"goodsIds":[2,1,9],"floatingWindowGoodsId":1}""")
        assertEquals(View.VISIBLE, bag.visibility)
        assertEquals("Reading pack", card.text.toString())
        bag.performClick()
        assertEquals(listOf("Story set", "Reading pack"), (0 until shelf.childCount).map { (shelf.getChildAt(it) as TextView).text.toString() })

        // An empty goodsIds list hides both the bag and the card.
        sale("""{"goodsIds":[]}""")
        assertEquals(View.GONE, bag.visibility)
        assertEquals(View.GONE, card.visibility)
    }

    /**
     * An engine error offers retry or exit; retry shows progress while the room joins its
     * engine again, then says it worked; the class closed by the server (409, reason 12) ends the room.
     */
    @Test
    fun engineErrorRetriesTheEngineAndAClosedClassEnds() {
        val activity = enterRoom()
        // An error with code 500 and reason 3 shows the retry-or-exit dialog and leaves the engine
        // disconnected.
        LivePlayEngine.deliverError(500, 3)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertFalse(LivePlayEngine.isConnected())

        // The positive button is retry: it rejoins the engine, and once that is done the progress
        // view is gone and the success toast shows.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(LivePlayEngine.isConnected())
        assertFalse(activity.statusDialogHelper.isProgressShowing())
        assertEquals(activity.getString(R.string.conanlive_reconnect_success), ShadowToast.getTextOfLatestToast())

        LivePlayEngine.deliverError(409, 12)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
