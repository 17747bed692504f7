/*
 * Runs web app calendar commands through a real JavaScript bridge against an in-memory calendar
 * provider registered under the "com.android.calendar" authority. Each test builds a host activity
 * and a web view whose bridge carries a WebAppApi backed by a proxy container. Commands are called
 * by name, and the answer is read from the JavaScript the page last evaluated. The first test
 * grants calendar permissions and checks the provider's tables. The second leaves the permissions
 * ungranted, denies the request and checks the failure answer and the tip dialog.
 */
package com.vallenix.android.zebra.calendar.event

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import com.vallenix.android.ytkjsbridge.ytkjsBridge
import com.vallenix.android.zebraenglish.webapp.WebAppApi
import com.vallenix.android.zebramath.web.SystemWebView
import com.zebra.android.common.base.YtkActivity
import java.lang.reflect.Proxy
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
import unnamed.ConfigRequest
import unnamed.PermissionTipDialog

/**
 * A web app page's reminders land in the app's own calendar as events with an alert
 * reminder, each once; the page learns whether each is there; refused calendar permissions answer
 * the page with a failure and offer the settings.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarEventTest {

    /** The device's calendar (Android's calendar provider, a host): rows kept in memory. */
    class DeviceCalendar : ContentProvider() {
        /**
         * Keyed by a uri's first path segment; getValue throws for any other table name.
         */
        val tables = mapOf("calendars" to mutableListOf<ContentValues>(), "events" to mutableListOf(), "reminders" to mutableListOf())
        /**
         * One counter for all three tables, so an _id is unique across calendars, events and
         * reminders.
         */
        private var nextId = 1L

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        /**
         * Updates change nothing and report zero rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Stores a copy of the caller's values, with _id set over any _id they carried.
            val row = ContentValues(values).also { it.put("_id", nextId++) }
            tables.getValue(uri.pathSegments[0]) += row
            // Strips the query (such as sync-adapter parameters) before appending the id, giving
            // for example .../calendars/1.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), row.getAsLong("_id"))
        }

        override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
            // The last segment is read as a calendar id; a non-numeric one throws
            // NumberFormatException.
            val id = uri.lastPathSegment!!.toLong()
            // That calendar's events go first; its reminders are left in place.
            tables.getValue("events").removeAll { it.getAsLong("calendar_id") == id }
            // Answers 1 only if a calendar with that id existed.
            return if (tables.getValue("calendars").removeAll { it.getAsLong("_id") == id }) 1 else 0
        }

        /**
         * Handles two shapes: instances/when/<begin>/<end>, and every other uri as a calendar
         * lookup. The selection string is ignored and only the args are used.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            val segments = uri.pathSegments
            if (segments[0] == "instances") {
                val begin = segments[2].toLong()
                val end = segments[3].toLong()
                // Inclusive overlap, so an event ending exactly at begin still matches: dtend
                // 1800001800000 ≥ begin 1800001800000.
                tables.getValue("events").filter { it.getAsLong("dtstart") <= end && it.getAsLong("dtend") >= begin }
                    .forEach { event -> cursor.addRow(projection!!.map { if (it == "event_id") event.get("_id") else event.get(it) }) }
            } else {
                // The args are matched in order as account_name, account_type, ownerAccount.
                tables.getValue("calendars").filter {
                    it.getAsString("account_name") == args!![0] && it.getAsString("account_type") == args[1] && it.getAsString("ownerAccount") == args[2]
                }.forEach { calendar -> cursor.addRow(projection!!.map { calendar.get(it) }) }
            }
            // May be empty, which is how a lookup reports no match.
            return cursor
        }
    }

    /**
     * Content resolver calls for the calendar authority reach this instance, so the tests can read
     * its tables directly.
     */
    private val calendar = Robolectric.setupContentProvider(DeviceCalendar::class.java, "com.android.calendar")
    /**
     * setup() takes the activity through create, start and resume before the page is built on it.
     */
    private val host = Robolectric.buildActivity(YtkActivity::class.java).setup()
    private val screen = host.get()

    /** The screen goes, so that it is not left on the app's activity stack. */
    @After
    fun close() {
        host.destroy()
    }

    /** A web app page on the screen, with the web app commands on its bridge. */
    private val page = SystemWebView(screen).apply {
        // Answers only the host activity and the session id; every other method returns null.
        val container = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigRequest::class.java)) { _, method, _ ->
            when (method.name) {
                "getHostYtkActivity" -> screen
                "getSessionId" -> "session-1"
                else -> null
            }
        } as ConfigRequest
        // The bridge is initialised before the command object is added to it.
        initJsBridge()
        addJavascriptObject(WebAppApi(container), "")
    }

    /** The page calls the command and waits for its answer. */
    private fun call(name: String, args: String, id: String): String {
        page.ytkjsBridge.nativeObject.call(name, args, id)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for an evaluated callback naming the quoted id; the quotes keep "cb1"
        // from matching "cb10". Idling runs the work posted to the main thread, and sleeping gives
        // background threads time.
        while (shadowOf(page).lastEvaluatedJavascript?.contains("\"$id\"") != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // After a timeout this is whatever JavaScript ran last, which may belong to another call.
        return shadowOf(page).lastEvaluatedJavascript
    }

    /**
     * Times are epoch milliseconds: each class lasts 1,800,000 ms (30 min), and reading starts
     * 86,400,000 ms (one day) after speaking. The remind values reappear as the reminders' minutes
     * 15 and 30.
     */
    private val speaking = """{"title":"Speaking class","startTime":1800000000000,"endTime":1800001800000,"desc":"Lesson 3","remindTimeBeforeStart":15}"""
    private val reading = """{"title":"Reading class","startTime":1800086400000,"endTime":1800088200000,"remindTimeBeforeStart":30}"""

    @Test
    fun thePageAddsEachReminderOnceAndFindsIt() {
        // Granted up front, so no permission request interrupts the commands.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        // Before anything is added, a fetch answers failed.
        assertTrue(call("fetchCalendarEvent", "[$speaking]", "cb0").endsWith("{\"data\":{\"status\":\"failed\"}})"))
        assertTrue(call("addCalendarEvent", "[$speaking]", "cb1").endsWith("{\"data\":{\"status\":\"success\"}})"))
        assertTrue(call("addCalendarEvent", "[$reading]", "cb2").endsWith("{\"data\":{\"status\":\"success\"}})"))
        // Adding speaking a second time still answers success, yet the tables below hold it once.
        assertTrue(call("addCalendarEvent", "[$speaking]", "cb3").endsWith("{\"data\":{\"status\":\"success\"}})"))
        assertTrue(call("fetchCalendarEvent", "[$speaking]", "cb4").endsWith("{\"data\":{\"status\":\"success\"}})"))
        assertTrue(call("fetchCalendarEvent", "[$reading]", "cb5").endsWith("{\"data\":{\"status\":\"success\"}})"))

        val events = calendar.tables.getValue("events")
        // Only two events remain, in insertion order, despite the three adds.
        assertEquals(listOf("Speaking class", "Reading class"), events.map { it.getAsString("title") })
        // Each reminder carries its minutes and the _id of its own event.
        assertEquals(
            listOf(15 to events[0].getAsLong("_id"), 30 to events[1].getAsLong("_id")),
            calendar.tables.getValue("reminders").map { it.getAsInteger("minutes") to it.getAsLong("event_id") },
        )
        // Only the app's calendar stays: the probe's check calendar is gone.
        assertEquals(listOf("calendar@app.example"), calendar.tables.getValue("calendars").map { it.getAsString("account_name") })
    }

    @Test
    fun refusedPermissionsAnswerThePageWithAFailure() {
        // Called directly rather than through call(), because the answer arrives only after the
        // denial.
        page.ytkjsBridge.nativeObject.call("addCalendarEvent", "[$speaking]", "cb1")
        // The system is asked once the permission tip has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The request the activity last sent to the system is answered with every permission
        // denied.
        val asked = shadowOf(screen).lastRequestedPermission
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // Matches the complete callback, including onReturn and the id.
        assertTrue(shadowOf(page).lastEvaluatedJavascript.endsWith("onReturn(\"cb1\",{\"data\":{\"status\":\"failed\"}})"))
        assertTrue(screen.supportFragmentManager.fragments.any { it is PermissionTipDialog })
        // Nothing reached the calendar.
        assertEquals(emptyList<ContentValues>(), calendar.tables.getValue("events"))
    }
}
