package com.vallenix.android.zebra.calendar.event

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.zebra.android.common.base.YtkActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 33: a reminder the page asks for lands in the app's own calendar as an event with an alert
 * reminder; asking again for the same event adds nothing.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarEventTest {

    /** The device's calendar (Android's calendar provider, a host): rows kept in memory. */
    class DeviceCalendar : ContentProvider() {
        val tables = mapOf("calendars" to mutableListOf<ContentValues>(), "events" to mutableListOf(), "reminders" to mutableListOf())
        private var nextId = 1L

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val row = ContentValues(values).also { it.put("_id", nextId++) }
            tables.getValue(uri.pathSegments[0]) += row
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), row.getAsLong("_id"))
        }

        override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
            val id = uri.lastPathSegment!!.toLong()
            tables.getValue("events").removeAll { it.getAsLong("calendar_id") == id }
            return if (tables.getValue("calendars").removeAll { it.getAsLong("_id") == id }) 1 else 0
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            val segments = uri.pathSegments
            if (segments[0] == "instances") {
                val begin = segments[2].toLong()
                val end = segments[3].toLong()
                tables.getValue("events").filter { it.getAsLong("dtstart") <= end && it.getAsLong("dtend") >= begin }
                    .forEach { event -> cursor.addRow(projection!!.map { if (it == "event_id") event.get("_id") else event.get(it) }) }
            } else {
                tables.getValue("calendars").filter {
                    it.getAsString("account_name") == args!![0] && it.getAsString("account_type") == args[1] && it.getAsString("ownerAccount") == args[2]
                }.forEach { calendar -> cursor.addRow(projection!!.map { calendar.get(it) }) }
            }
            return cursor
        }
    }

    @Test
    fun aReminderIsAddedOnceWithItsAlert() {
        val calendar = Robolectric.setupContentProvider(DeviceCalendar::class.java, "com.android.calendar")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val activity = Robolectric.buildActivity(YtkActivity::class.java).setup().get()
        val info = CalendarEventInfo("Speaking class", 1_800_000_000_000, 1_800_001_800_000, "Lesson 3", remindTimeBeforeStart = 15)
        val alerts = mutableListOf<Int>()

        val first = runBlocking { CalendarEventHelper.addCalendarEvent(activity, info) { alerts += it } }
        val second = runBlocking { CalendarEventHelper.addCalendarEvent(activity, info) { alerts += it } }

        assertTrue(first.isSuccess && second.isSuccess)
        assertEquals(emptyList<Int>(), alerts)
        val events = calendar.tables.getValue("events")
        assertEquals(listOf("Speaking class"), events.map { it.getAsString("title") })
        val reminders = calendar.tables.getValue("reminders")
        assertEquals(listOf(15 to events[0].getAsLong("_id")), reminders.map { it.getAsInteger("minutes") to it.getAsLong("event_id") })
        // Only the app's calendar stays: the probe's check calendar is gone.
        assertEquals(listOf("calendar@app.example"), calendar.tables.getValue("calendars").map { it.getAsString("account_name") })
    }
}
