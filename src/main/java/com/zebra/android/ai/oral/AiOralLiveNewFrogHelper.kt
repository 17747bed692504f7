/*
 * Keeps one process-wide analytics context for an AI speaking lesson or room: chapter and step
 * identifiers, mission and room ids, summed talk durations and the last non-empty spoken text.
 * updateChapterInfo and reportTalkEnd change this state, and the other report methods read it when
 * they send events through trackUrlWithDefaultTime. Most reports choose a room path or a lesson
 * path by DeviceUtils.isRoomMode(). reset clears everything and restarts the loading clock, so the
 * next loading report measures from that call.
 */
package com.zebra.android.ai.oral

import android.os.SystemClock

import com.zebra.android.common.util.DeviceUtils

import org.json.JSONException
import org.json.JSONObject

import unnamed.trackUrlWithDefaultTime

import kotlin.math.max

object AiOralLiveNewFrogHelper {

    /**
     * Stay null until updateChapterInfo sees their keys; nulls are still sent as params.
     */
    var chapterId: String? = null
    var chapterType: String? = null
    var stepId: String? = null
    var stepType: String? = null
    var stepLoop: String? = null
    var aiLoop: String? = null
    var totalLoop: String? = null
    /**
     * Assigned by callers outside this object and cleared by reset.
     */
    var oralMissionId: Long? = null
    var roomId: Int? = null
    var formal: Boolean? = null
    /**
     * Set when the object is first used and again by reset; reportLoadingFinish measures from it
     * on the elapsedRealtime clock.
     */
    var startTime: Long = SystemClock.elapsedRealtime()

    var totalDuration: Long = 0
    var totalValidDuration: Long = 0
    var lastContent: String? = null

    /**
     * Adds one talk turn to the totals. The valid part is end minus begin, floored at zero: begin
     * 1000 and end 3500 give 2500, while a missing end, read as 0, gives -1000 and so counts as 0.
     * A missing audioDuration adds 0.
     */
    fun reportTalkEnd(extra: JSONObject) {
        val endType = extra.optInt("endType")
        val content = extra.optString("text")
        // Empty text leaves lastContent as it was, so exit reports carry the last non-empty text.
        content?.takeIf { it.isNotEmpty() }?.also { lastContent = it }
        val stepChatDuration = extra.optInt("audioDuration")
        val stepChatValidDuration = extra.optLong("talkEndInMilli") - extra.optLong("talkBeginInMilli")
        val validDuration = max(0L, stepChatValidDuration)

        totalDuration += stepChatDuration
        totalValidDuration += validDuration

        trackUrlWithDefaultTime(
            url = if (DeviceUtils.isRoomMode()) "/event/RoomStep/endTalking" else "/event/AiSpeakingLesson/endTalking",
            "endtype" to endType,
            "content" to content,
            "step_chat_duration" to stepChatDuration,
            "step_chat_valid_duration" to validDuration,
            "total_duration" to totalDuration,
            "total_valid_duration" to totalValidDuration,
            *commonParams(),
        )
    }

    /**
     * Sent before a room exists, so it omits room_id and the common params.
     */
    fun reportServiceErrorBefore(errorCode: Int) {
        trackUrlWithDefaultTime(
            url = if (DeviceUtils.isRoomMode()) {
                "/expose/RoomServiceError/enter"
            } else {
                "/expose/AiSpeakingLesson/serviceErrorPageBefore"
            },
            "oral_mission_id" to oralMissionId,
            "reason" to errorCode,
            "room_status" to "before_room",
        )
    }

    /**
     * Same as the before-room report but with room_id and an in_room status.
     */
    fun reportServiceErrorAfter(errorCode: Int) {
        trackUrlWithDefaultTime(
            url = if (DeviceUtils.isRoomMode()) {
                "/expose/RoomServiceError/enter"
            } else {
                "/expose/AiSpeakingLesson/serviceErrorPageAfter"
            },
            "oral_mission_id" to oralMissionId,
            "room_id" to roomId,
            "reason" to errorCode,
            "room_status" to "in_room",
        )
    }

    fun reportExit() {
        trackUrlWithDefaultTime(
            url = if (DeviceUtils.isRoomMode()) {
                "/event/RoomStep/exit"
            } else {
                "/event/AiSpeakingLesson/exit"
            },
            "total_duration" to totalDuration,
            "total_valid_duration" to totalValidDuration,
            "last_content" to lastContent,
            *commonParams(),
        )
    }

    /**
     * Both button fields carry 1 for confirm and 2 for the other choice.
     */
    fun reportExitConfirm(isOk: Boolean) {
        trackUrlWithDefaultTime(
            url = if (DeviceUtils.isRoomMode()) {
                "/click/RoomExitPopup/button"
            } else {
                "/click/AiSpeakingLesson/exitConfirm"
            },
            "total_duration" to totalDuration,
            "total_valid_duration" to totalValidDuration,
            "last_content" to lastContent,
            "button_type" to if (isOk) 1 else 2,
            "button_name" to if (isOk) 1 else 2,
            *commonParams(),
        )
    }

    /**
     * Uses one path whether or not the device is in room mode.
     */
    fun reportExitPopupEnter() {
        trackUrlWithDefaultTime(
            url = "/expose/RoomExitPopup/enter",
            "total_duration" to totalDuration,
            "total_valid_duration" to totalValidDuration,
            "last_content" to lastContent,
            *commonParams(),
        )
    }

    /**
     * Loading duration counts from startTime: started at 10000 and finished at 12500 reports 2500
     * ms.
     */
    fun reportLoadingFinish(isHit: Boolean) {
        trackUrlWithDefaultTime(
            url = if (DeviceUtils.isRoomMode()) {
                "/event/RoomLoading/finish"
            } else {
                "/event/OralLessonLoadingPage/loadingFinish"
            },
            "oral_mission_id" to oralMissionId,
            "room_id" to roomId,
            "loading_duration" to SystemClock.elapsedRealtime() - startTime,
            "loading_type" to "live",
            "loading_status" to if (isHit) "success" else "failure",
        )
    }

    /**
     * msgTime must be on the elapsedRealtime clock; a negative value sends nothing.
     */
    fun reportResponseTime(msgTime: Long, extra: JSONObject) {
        if (msgTime < 0) return
        // When ext is absent or is not JSON object text, no report
        // is sent.
        val jsonExt = try { JSONObject(extra.optString("ext")) } catch (e: JSONException) { return }
        // Each key of ext becomes one extra param, so {"a":1} adds "a" to 1, placed after the
        // common params.
        val params = jsonExt.keys().asSequence().map {
            it to jsonExt.opt(it)
        }.toList().toTypedArray()
        trackUrlWithDefaultTime(
            url = if (DeviceUtils.isRoomMode()) {
                "/event/RoomStep/endResponse"
            } else {
                "/event/AiSpeakingLesson/responseTime"
            },
            "total_duration" to totalDuration,
            "total_valid_duration" to totalValidDuration,
            "response_duration" to (SystemClock.elapsedRealtime() - msgTime),
            *commonParams(),
            *params
        )
    }

    /**
     * The context fields followed by the device info params; used by the talk, exit and response
     * reports.
     */
    fun commonParams(): Array<out Pair<String, Any?>> = arrayOf<Pair<String, Any?>>(
        "chapter_id" to chapterId,
        "chapter_type" to chapterType,
        "step_id" to stepId,
        "step_type" to stepType,
        "step_loop" to stepLoop,
        "ai_loop" to aiLoop,
        "total_loop" to totalLoop,
        "oral_mission_id" to oralMissionId,
        "room_id" to roomId,
        "formal" to formal,
    ) + DeviceInfoHelper.deviceInfoParams()

    /**
     * Only keys that are present and non-null overwrite a field, so a partial update keeps earlier
     * values; numbers become text, so a stepId of 12 is stored as "12".
     */
    fun updateChapterInfo(extra: JSONObject) {
        if (!extra.isNull("chapterId")) {
            chapterId = extra.optString("chapterId")
        }
        if (!extra.isNull("chapterType")) {
            chapterType = extra.optString("chapterType")
        }
        if (!extra.isNull("stepId")) {
            stepId = extra.optString("stepId")
        }
        if (!extra.isNull("stepType")) {
            stepType = extra.optString("stepType")
        }
        if (!extra.isNull("stepLoop")) {
            stepLoop = extra.optString("stepLoop")
        }
        if (!extra.isNull("aiLoop")) {
            aiLoop = extra.optString("aiLoop")
        }
        if (!extra.isNull("totalLoop")) {
            totalLoop = extra.optString("totalLoop")
        }
    }

    /**
     * Restores the starting state and restarts the loading clock.
     */
    fun reset() {
        chapterId = null
        chapterType = null
        stepId = null
        stepType = null
        stepLoop = null
        aiLoop = null
        totalLoop = null
        oralMissionId = null
        roomId = null
        formal = null

        totalDuration = 0
        totalValidDuration = 0
        lastContent = null

        startTime = SystemClock.elapsedRealtime()
    }
}
