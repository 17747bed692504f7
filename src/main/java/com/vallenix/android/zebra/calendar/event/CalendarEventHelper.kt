/*
 * Manages one app-owned calendar in the Android calendar provider and keeps the app's events in
 * it. It can also check whether calendar access works at all. addCalendarEvent shows the full
 * path: ask for both calendar permissions, probe real access with checkPermissions, skip the
 * insert when a same-titled instance already lies in the time range, and otherwise insert the
 * event and its reminder. Each provider call runs on Dispatchers.IO. A provider exception or a bad
 * result becomes -1L, 0 or false, so callers never see the exception itself. The app's calendar is
 * found by account name, account type and owner account. A second account name is used only for
 * the access probe, so probing never touches the real calendar.
 */
package com.vallenix.android.zebra.calendar.event

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import com.vallenix.android.zebraenglish.util.RxTipPermissions
import com.vallenix.android.zebraenglish.zebralifeycle.activitylifecycle.CommonTag
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.lib.libCommon.LibCommonConfigManager
import com.zebra.curry.resources.LangUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.AppContextUtils
import unnamed.LogFactory
import unnamed.TreeLogger
import unnamed.TutorStringRes
import unnamed.safeResume

/**
 * A singleton whose state is fixed configuration plus a lazily fetched app context, so it is
 * shared by every caller with nothing to reset between calls.
 */
object CalendarEventHelper {

    /**
     * Account name of the throwaway calendar that checkPermissions creates and deletes, kept apart
     * from the app calendar's account.
     */
    private val checkAccountName = "calendar_check@app.example"
    private val accountName = "calendar@app.example"
    private val accountType = "com.vallenix.android.zebraai"
    /**
     * Name and owner are both the account name, so queryCalendarId can match a calendar made by
     * createCalendar on all three account columns.
     */
    private val calendarName = accountName
    /**
     * Resolved once, when the object is first initialised, so later language changes do not update
     * calendars created afterwards.
     */
    private val calendarDisplayName = LangUtils.getString(TutorStringRes.zebra_calendar)
    private val ownerAccount = accountName
    /**
     * insertEvent always uses this zone for an event's start and end; createCalendar's timeZone
     * argument only changes the calendar's own zone.
     */
    private val timeZoneId = "Asia/Shanghai"
    private val calendarColor = Color.parseColor("#60c15b")
    /**
     * Lazy, so the app context is looked up on the first provider call rather than when the object
     * loads.
     */
    private val context: Context by lazy {
        AppContextUtils.getAppContext()
    }

    val calendarConfig = LibCommonConfigManager.getInstance().calendarConfig

    /**
     * A custom getter with no backing field, so it is evaluated again on every log call.
     */
    private val logger
        get() = LogFactory.instance.createBizTree(CommonTag.Calendar)

    /**
     * Runs the full access probe. It returns true only for ALL; any other result sends a request
     * code to the callback and returns false. For example, WRITE_ONLY gives 64. READ_ONLY gives
     * 32, the same code that requestCalendarPermissions uses for a denied WRITE_CALENDAR.
     */
    suspend fun checkCalendarUsable(showPermissionAlertDialog: (requestCode: Int) -> Unit): Boolean {
        val permission = checkPermissions()
        logger.verbose("tryAddCalenderEvent checkPermissions:$permission")
        if (permission == CalenderPermission.ALL) {
            logger.verbose("tryAddCalenderEvent suspendAddEvent")
            return true
        }
        val requestCode = when (permission) {
            CalenderPermission.READ_ONLY -> 32
            CalenderPermission.WRITE_ONLY -> 64
            CalenderPermission.NONE -> 128
            else -> {
                0
            }
        }
        logger.verbose("tryAddCalenderEvent showPermissionAlertDialog requestCode:$requestCode")
        if (requestCode != 0) {
            showPermissionAlertDialog(requestCode)
        }

        return false
    }

    /**
     * Suspends until both permission results have arrived, then resumes once with success if both
     * were granted, or failure otherwise. Each denied permission calls the dialog callback
     * separately, so denying both calls it twice.
     */
    suspend fun requestCalendarPermissions(
        activity: YtkActivity,
        showPermissionAlertDialog: (requestCode: Int) -> Unit
    ): Result<Unit> {
        logger.verbose("calendarEvent request permissions")
        return suspendCancellableCoroutine {
            // These counters are local to this call and are updated only inside the subscriber;
            // completion depends on them reaching exactly 2.
            var processCount = 0
            var grantCount = 0
            RxTipPermissions(activity)
                .requestEach(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                .subscribe { fp ->
                    logger.verbose("calendarEvent request each permission $fp")
                    processCount++
                    if (fp.granted) {
                        grantCount++
                    } else {
                        val requestCode = when (fp.name) {
                            Manifest.permission.WRITE_CALENDAR -> {
                                32
                            }

                            Manifest.permission.READ_CALENDAR -> {
                                64
                            }

                            else -> {
                                0
                            }
                        }
                        if (requestCode != 0) {
                            showPermissionAlertDialog(requestCode)
                        }
                    }

                    // Resumes only after both emissions, so a single result leaves the coroutine
                    // suspended until it is cancelled.
                    if (processCount == 2) {
                        if (grantCount == 2) {
                            logger.verbose("calendarEvent permissions granted, invoke success callback")
                            it.safeResume(kotlin.Result.success(Unit))
                        } else {
                            logger.debug("calendarEvent permissions not all granted, invoke fail callback")
                            it.safeResume(
                                kotlin.Result.failure(
                                    IllegalAccessException("calendarEvent permissions not all granted, invoke fail callback")
                                )
                            )
                        }
                    }
                }
        }
    }

    /**
     * A null title is searched as "", which only matches instances whose title is empty.
     */
    suspend fun hasEvent(info: CalendarEventInfo): Boolean {
        val alreadySet =
            this@CalendarEventHelper.hasEvent(info.startTime, info.endTime, info.title ?: "")
        logger.verbose("suspendAddEvent ${info.title} event alreadySet")
        return alreadySet
    }

    /**
     * Null description and location become "". The recurrence rule and the reminder minutes are
     * passed through unchanged.
     */
    suspend fun addEvent(info: CalendarEventInfo): Boolean {
        val addSuccess = CalendarEventHelper.addEvent(
            info.startTime, info.endTime, info.title ?: "",
            info.desc ?: "", info.location ?: "", info.recurrenceRule,
            info.remindTimeBeforeStart
        )
        logger.verbose("suspendAddEvent ${info.title} event add success:$addSuccess")
        return addSuccess
    }

    /**
     * The order matters: permissions first, then the access probe, then the duplicate check, then
     * the insert. An event already present counts as success, so calling this again for the same
     * title and range adds nothing.
     */
    suspend fun addCalendarEvent(
        activity: YtkActivity,
        info: CalendarEventInfo,
        showPermissionAlertDialog: (requestCode: Int) -> Unit
    ): Result<Unit> {

        val requestResult = requestCalendarPermissions(activity, showPermissionAlertDialog)
        if (requestResult.isFailure) {
            return requestResult
        }

        // Runs only after both permissions are granted. It also creates and removes the probe
        // calendar, so every call does provider writes even when the event already exists.
        val checkResult =  checkCalendarUsable(showPermissionAlertDialog)

        if (!checkResult) {
            return Result.failure(IllegalStateException("calendar unusable!"))
        }

        val alreadySet= hasEvent(info)
        if (alreadySet) {
            return Result.success(Unit)
        }

        val addSuccess = addEvent(info)
        return if (addSuccess) {
            Result.success(Unit)
        } else {
            Result.failure(IllegalStateException("calendar add failed"))
        }
    }


    /**
     * Deletes only the first calendar that queryCalendarId returns for the main account. It
     * returns false when there is none or when nothing was deleted.
     */
    suspend fun deleteFirstCal(): Boolean = withContext(Dispatchers.IO) {
        val calId = queryCalendarId(null)
        if (calId == -1L) {
            return@withContext false
        }
        return@withContext (deleteCalendar(calId) > 0)
    }

    /**
     * A fire-and-forget wrapper for callers that cannot suspend; the Boolean result is dropped.
     */
    fun deleteAllCalsJava() {
        GlobalScope.launch {
            deleteAllCals()
        }
    }

    /**
     * Collects the IDs of every calendar under the main account and deletes them all in one batch.
     * It returns true only if the number of results with a count equals the number of IDs found.
     */
    suspend fun deleteAllCals(): Boolean = withContext(Dispatchers.IO) {
        val selection = "((${CalendarContract.Calendars.ACCOUNT_NAME} = ?) AND (${CalendarContract.Calendars.ACCOUNT_TYPE} = ?) AND (${CalendarContract.Calendars.OWNER_ACCOUNT} = ?))"
        val selectionArgs = arrayOf(accountName, accountType, ownerAccount)
        val calLst = mutableListOf<Long>()
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(
                CalendarContract.Calendars._ID), selection, selectionArgs, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    calLst.add(cursor.getLong(0))
                }
            }
        } catch (e: Throwable) {
            TreeLogger.tag("CalendarEvent").error(e, "queryAllCal: error")
        } finally {
            try {
                cursor?.close()
            } catch (e: Throwable) {
            }
        }

        // Having no matching calendar returns false, so "nothing to delete" looks the same as a
        // failed delete.
        if(calLst.isEmpty()) {
            return@withContext false
        }

        val operations = calLst.map { calId ->
            return@map android.content.ContentProviderOperation.newDelete(
                android.content.ContentUris.withAppendedId(
                    CalendarContract.Calendars.CONTENT_URI,
                    calId
                )
            ).build()
        }
        // If the batch throws, the count becomes 0. For example, 3 calendars found with a failed
        // batch gives 0 != 3, so the result is false.
        val deleted = runCatching {
            context.contentResolver.applyBatch("com.android.calendar", ArrayList(operations))
        }.onFailure {
            TreeLogger.tag("CalendarEvent").error(it, "deleteAllCal: onFailure ")
        }.getOrNull()?.filter { it.count != null }?.size ?: 0

        TreeLogger.tag("CalendarEvent").info("deleteAllCal deleteCount:$deleted")
        return@withContext deleted == calLst.size
    }


    /**
     * Reuses the main calendar or creates one. It returns true only when both the event row and
     * its reminder row were inserted.
     */
    suspend fun addEvent(
        start: Long, end: Long, title: String, description: String,
        location: String, recurrenceRule: String,
        remindMinuteBeforeStart: Int
    ): Boolean = withContext(Dispatchers.IO) {
        var calId = queryCalendarId(null)
        if (calId == -1L) {
            calId = createCalendar()
        }
        val eventId = insertEvent(
            calId, start, end, title, description, location, recurrenceRule
        )
        if (eventId == -1L) {
            return@withContext false
        }

        // The reminder fires the given number of minutes before the event's start and is linked to
        // the new event by its ID.
        val remindId = ContentValues().runCatching {
            this.put(CalendarContract.Reminders.MINUTES, remindMinuteBeforeStart)
            this.put(CalendarContract.Reminders.EVENT_ID, eventId)
            // The only method the created calendar allows.
            this.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, this).parseIdFromUri()
        }.onFailure {
            TreeLogger.tag("CalendarEvent").error(it, "addRemind: onFailure")
        }.getOrDefault(-1L)
        TreeLogger.tag("CalendarEvent").debug("addRemind: remindId=$remindId")
        return@withContext (remindId != -1L)
    }

    /**
     * The Instances URI with begin and end appended lists every instance overlapping that range,
     * and there is no selection. Titles from any readable calendar count, not only this helper's.
     * The query still runs only if the app calendar exists.
     */
    suspend fun hasEvent(start: Long, end: Long, title: String?): Boolean = withContext(Dispatchers.IO) {
        var calId = queryCalendarId(null)
        if (calId == -1L) {
            return@withContext false
        }

        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
        ContentUris.appendId(builder, start)
        ContentUris.appendId(builder, end)
        val titleList = mutableListOf<String>()

        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                builder.build(), arrayOf(
                    CalendarContract.Instances.EVENT_ID,
                    CalendarContract.Instances.TITLE,
                ), null, null, null
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    titleList.add(cursor.getString(1))
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            try {
                cursor?.close()
            } catch (e: Throwable) {
                TreeLogger.tag("CalendarEvent").error(e, "queryInstance: cursor close error ")
            }
        }

        if (titleList.isEmpty()) {
            return@withContext false
        }

        // Exact, case-sensitive title comparison against every instance found.
        return@withContext titleList.any { it == title }
    }

    /**
     * Compares only the first row in the provider's default order, because no sort order is given.
     * With no rows, firstTitle stays null and the result is false.
     */
    suspend fun isfirstEventMatched(title: String, start: Long, end: Long): Boolean = withContext(Dispatchers.IO) {
        if (queryCalendarId(null) == -1L) {
            return@withContext false
        }

        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
        ContentUris.appendId(builder, start)
        ContentUris.appendId(builder, end)
        var firstTitle: String? = null

        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                builder.build(), arrayOf(
                    CalendarContract.Instances.EVENT_ID,
                    CalendarContract.Instances.TITLE,
                ), null, null, null
            )
            if (cursor != null && cursor.count > 0) {
                if (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    TreeLogger.tag("CalendarEvent").verbose("queryInstance eventId=$eventId")
                    firstTitle = cursor.getString(1)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            try {
                cursor?.close()
            } catch (e: Throwable) {
                TreeLogger.tag("CalendarEvent").error(e, "queryInstance: cursor close error ")
            }
        }

        return@withContext title == firstTitle
    }

    /**
     * Returns the new event's row ID, or -1 when the insert throws or gives no usable URI. Start
     * and end are epoch milliseconds, and both are tagged with timeZoneId.
     */
    private fun insertEvent(
        calId: Long, start: Long, end: Long, title: String,
        description: String = "", location: String = "", recurrenceRule: String = ""
    ): Long {
        val eventId: Long
        ContentValues().runCatching {
            this.put(CalendarContract.Events.DTSTART, start)
            this.put(CalendarContract.Events.DTEND, end)
            this.put(CalendarContract.Events.TITLE, title)
            this.put(CalendarContract.Events.DESCRIPTION, description)
            this.put(CalendarContract.Events.CALENDAR_ID, calId)
            this.put(CalendarContract.Events.EVENT_LOCATION, location)
            this.put(CalendarContract.Events.EVENT_TIMEZONE, timeZoneId)
            this.put(CalendarContract.Events.EVENT_END_TIMEZONE, timeZoneId)
            // RRULE is written only for a non-empty rule, so a one-off event has no recurrence
            // column set.
            if (!recurrenceRule.isNullOrEmpty()) {
                this.put(CalendarContract.Events.RRULE, recurrenceRule)
            }
            context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, this).parseIdFromUri()
        }.onFailure {
            TreeLogger.tag("CalendarEvent").error(it, "addEvent: insert error ")
        }.getOrDefault(-1L).let {
            eventId = it
        }
        TreeLogger.tag("CalendarEvent").info("addEvent eventId: $eventId")
        return eventId
    }

    /**
     * A null name means the main account. Returns the _ID of the first matching row, or -1 when
     * there is no row or the query throws, for example when read access is missing.
     */
    private fun queryCalendarId(name: String?): Long {
        val selection = "((${CalendarContract.Calendars.ACCOUNT_NAME} = ?) AND (${CalendarContract.Calendars.ACCOUNT_TYPE} = ?) AND (${CalendarContract.Calendars.OWNER_ACCOUNT} = ?))"
        val selectionArgs = arrayOf(name ?: accountName, accountType, ownerAccount)
        var calID: Long = -1
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(
                CalendarContract.Calendars._ID), selection, selectionArgs, null)
            if (cursor != null && cursor.count > 0) {
                if (cursor.moveToNext()) {
                    calID = cursor.getLong(0)
                    TreeLogger.tag("CalendarEvent").debug("queryCal: calId=$calID")
                }
            }
        } catch (e: Throwable) {
            TreeLogger.tag("CalendarEvent").error(e, "queryCal: error ")
        } finally {
            try {
                cursor?.close()
            } catch (e: Throwable) {
                TreeLogger.tag("CalendarEvent").error(e, "queryCal: cursor close error ")
            }
        }
        return calID
    }

    /**
     * Inserting a calendar goes through a URI marked as a sync-adapter call and carrying the
     * account name and type. name overrides only ACCOUNT_NAME, while NAME and OWNER_ACCOUNT stay
     * the main account's. The local vals shadow the properties of the same names.
     */
    private fun createCalendar(
        name: String? = null, timeZone: String? = null
    ): Long {
        val accountName = name ?: accountName
        val timeZoneId = timeZone ?: timeZoneId
        var calendarUri = CalendarContract.Calendars.CONTENT_URI
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType).build()

        // Returns the new calendar's ID, or -1 if the insert fails, which is what happens when
        // write access is denied.
        val calId = ContentValues().runCatching {
            this.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
            this.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
            this.put(CalendarContract.Calendars.NAME, calendarName)
            this.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName)
            this.put(CalendarContract.Calendars.CALENDAR_COLOR, calendarColor)
            // Root access level gives the app full control over this calendar and its events.
            this.put(
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_ROOT
            )
            this.put(CalendarContract.Calendars.OWNER_ACCOUNT, ownerAccount)
            // SYNC_EVENTS 1 keeps the calendar's events synced and shown.
            this.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            this.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZoneId)
            this.put(
                CalendarContract.Calendars.ALLOWED_REMINDERS,
                CalendarContract.Reminders.METHOD_ALERT
            )
            this.put(
                CalendarContract.Calendars.ALLOWED_AVAILABILITY,
                CalendarContract.Events.AVAILABILITY_FREE
            )
            this.put(
                CalendarContract.Calendars.ALLOWED_ATTENDEE_TYPES,
                CalendarContract.Attendees.TYPE_OPTIONAL
            )
            context.contentResolver.insert(calendarUri, this).parseIdFromUri()
        }.onFailure {
            TreeLogger.tag("CalendarEvent").error(it, "createCal: onFailure")
        }.getOrDefault(-1L)
        TreeLogger.tag("CalendarEvent").debug("createCal: id=$calId timeZoneId: $timeZoneId")
        return calId
    }

    /**
     * Returns the number of rows deleted, which stays 0 when the delete throws.
     */
    private fun deleteCalendar(calendarId: Long): Int {
        val uri = ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId)
        var deleted = 0
        runCatching {
            deleted = context.contentResolver.delete(uri, null, null)
        }.onFailure {
            TreeLogger.tag("CalendarEvent").error(it, "deleteCal: onFailure ")
        }
        TreeLogger.tag("CalendarEvent").info("deleteCal deleted: $deleted")
        return deleted
    }

    /**
     * The provider's insert URI ends with the new row's ID. For example, a URI ending in
     * /events/42 gives 42, while a null URI or a non-numeric last segment gives -1.
     */
    private fun Uri?.parseIdFromUri() = runCatching {
        val id = this?.lastPathSegment
        if (this != null && id != null) {
            id.toLong()
        } else {
            -1L
        }
    }.onFailure {
        TreeLogger.tag("CalendarEvent").error(it, "Uri to id onFailure: ")
    }.getOrDefault(-1L)

    // Probes access with a separate check calendar: create it, insert a test event, read it back, then delete it.
    suspend fun checkPermissions(): CalenderPermission {
        // The result depends on how far the probe gets. Failing to create the check calendar gives
        // READ_ONLY if the main calendar can be found, and NONE otherwise, which includes read
        // access with no main calendar yet. Failing the insert or the final delete gives
        // READ_ONLY. An insert that cannot be read back gives WRITE_ONLY.
        return withContext(Dispatchers.IO) {
            // An earlier probe that stopped before its delete leaves the check calendar in place,
            // and it is found and reused here.
            var calId = queryCalendarId(checkAccountName)

            if (calId == -1L) {
                calId = createCalendar(checkAccountName)
            }
            if (calId == -1L) {
                val readCal = queryCalendarId(null)
                return@withContext if (readCal != -1L) {
                    CalenderPermission.READ_ONLY
                } else {
                    CalenderPermission.NONE
                }
            }

            // The test event spans 1 to 2 ms after the epoch. The Instances query below uses the
            // same window, so it only has to find this event.
            val eventId = insertEvent(
                calId, 1, 2, "___calender_event_check_title", "", "", ""
            )
            if (eventId == -1L) {
                return@withContext CalenderPermission.READ_ONLY
            }

            val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
            ContentUris.appendId(builder, 1)
            ContentUris.appendId(builder, 2)
            val list = mutableListOf<Long>()
            var listener: Cursor? = null

            runCatching {
                listener = context.contentResolver.query(
                    builder.build(), arrayOf(
                        CalendarContract.Instances.EVENT_ID
                    ), null, null, null
                )
                listener?.apply {
                    if (this.count > 0) {
                        while (this.moveToNext()) {
                            list.add(this.getLong(0))
                        }
                    }
                }

            }.onFailure {
                it.printStackTrace()
            }
            runCatching {
                listener?.close()
            }.onFailure {
                TreeLogger.tag("CalendarEvent").error(it, "queryInstance: cursor close error ")
            }

            // The inserted ID must appear among the instances read back, which shows that write
            // and read both work.
            if (!list.contains(eventId)) {
                return@withContext CalenderPermission.WRITE_ONLY
            }

            // Deleting the check calendar cleans up the probe. It runs only on the all-success
            // path, so the calendar is kept when an earlier step returns.
            val deleted = deleteCalendar(calId)
            if (deleted <= 0) {
                return@withContext CalenderPermission.READ_ONLY
            }

            return@withContext CalenderPermission.ALL
        }
    }
}
