/*
 * Bundles a course id, a pack id and an int popType, which toString prints together.
 */
package com.zebra.pedia.course.data

import com.zensazo.android.common.data.BaseData

data class EncyclopediaPopReport(
    val courseId: Long,
    val packId: Long,
    val popType: Int,
) : BaseData(){
    override fun toString(): String {
        return "EncyclopediaPopReport(courseId=$courseId, packId=$packId, popType=$popType)"
    }
}
