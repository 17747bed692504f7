/*
 * Describes a live room card with its theme, teacher, start time, reservation and episode details,
 * plus two status checks.
 */
package com.vallenix.android.zebraenglish.sale.data

import com.zensazo.android.common.data.BaseData

data class LivePreviewCard(
    val roomTheme: String?,
    val teacherName: String?,
    val teacherImageUrl: String?,
    val reserveStatus: String?,
    val roomStartTime: Long,
    val roomStatus: Int,
    val liveRoomId: Long,
    val allUserSkyEpisodeInfos: List<SkyEpisodeTheme>?=null,
    val popImageUrl: String?,
) : BaseData() {
    /**
     * True only when roomStatus equals 2; every other value gives false.
     */
    fun isLiving() = roomStatus == 2

    /**
     * The match is case-sensitive, and a null reserveStatus gives false.
     */
    fun isReserved() = reserveStatus.equals("reserved")
}
