/*
 * Holds one mission entry: display text, image and color strings, a status code and a click-action
 * code. The get and is helpers turn those two integer codes into yes/no checks against private
 * constants, so callers never handle the raw numbers. Trailing styling fields default to null.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.data

import com.zensazo.android.common.data.BaseData

data class AiOralUserMission(
    val userMissionUniqId: String?,
    val lessonMissionId: Long,
    val sourceType: Int,
    val displayType: Int,
    val highlight: Boolean,
    val title: String?,
    val studyStatusDesc: String?,
    val studyButtonDisplayType: Int,
    val epDesc: String?,
    val imageUrl: String?,
    val coverImageDesc: String?,
    val jumpUrl: String?,
    val studyStatus: Int,
    val clickActionType: Int,
    val toastText: String?,
    val refreshUnitList: Boolean,
    val userMissionFrogData: Map<String, String>?,
    val alert: MissionAlert? = null,
    val epTypeDesc: String? = null,
    val cardBgImgUrl: String? = null,
    val btnBgImgUrl: String? = null,
    val normalBorderColor: String? = null,
    val innerBorderColor: String? = null,
    val bgScaleType: String? = null
): BaseData() {

    /**
     * Status and click-action codes are private, so they can be read only through the helpers
     * below; a code outside these values makes every helper return false.
     */
    companion object {
        const val STUDY_BUTTON_DISPLAY_TYPE_DEFAULT = 0
        const val STUDY_BUTTON_DISPLAY_TYPE_TEXT = 1
        private const val STUDY_STATUS_FINISHED = 1
        private const val STUDY_STATUS_UNLOCKED = 2
        private const val STUDY_STATUS_LOCKED = 3
        private const val STUDY_STATUS_PREVIEW = 4

        private const val CLICK_ACTION_TYPE_TOAST = 1
        private const val CLICK_ACTION_TYPE_JUMP = 2
        private const val CLICK_ACTION_TYPE_ALERT = 3

        const val DISPLAY_TYPE_MISSION_CARD = 1

        const val BG_SCALE_TYPE_FILL = "fill"
        const val BG_SCALE_TYPE_RIGHT_ALIGNED_ASPECT_FILL_HEIGHT = "rightAlignedAspectFillHeight"
    }

    /**
     * Each status check compares with a distinct value, so at most one is true; for example, a
     * studyStatus of 4 makes only isPreview true.
     */
    fun getFinished() = studyStatus == STUDY_STATUS_FINISHED

    fun getLocked() = studyStatus == STUDY_STATUS_LOCKED

    /**
     * Click checks work the same way: a clickActionType of 2 makes only getShouldJump true.
     */
    fun getShouldToast() = clickActionType == CLICK_ACTION_TYPE_TOAST

    fun getUnlock() = studyStatus == STUDY_STATUS_UNLOCKED

    fun isPreview() = studyStatus == STUDY_STATUS_PREVIEW

    fun getShouldJump() = clickActionType == CLICK_ACTION_TYPE_JUMP

    fun getShouldAlert() = clickActionType == CLICK_ACTION_TYPE_ALERT

}
