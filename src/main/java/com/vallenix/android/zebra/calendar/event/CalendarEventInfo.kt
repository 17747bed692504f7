package com.vallenix.android.zebra.calendar.event

/**
 * A calendar reminder as a page asks for it: times in epoch milliseconds, an optional RRULE
 * recurrence, and how many minutes before the start the reminder alerts.
 */
data class CalendarEventInfo(
    val title: String? = null,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val desc: String? = null,
    val location: String? = null,
    val recurrenceRule: String = "",
    val remindTimeBeforeStart: Int = 0,
)
