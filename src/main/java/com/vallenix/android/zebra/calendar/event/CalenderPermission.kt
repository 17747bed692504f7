package com.vallenix.android.zebra.calendar.event

/** What the app may do with the calendar, as CalendarEventHelper.checkPermissions finds by trying. */
enum class CalenderPermission {
    ALL,
    READ_ONLY,
    WRITE_ONLY,
    NONE,
}
