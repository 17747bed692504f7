/*
 * Holds a course's nullable content text and its nullable list of acquirement strings.
 */
package com.vallenix.android.zebraenglish.episode.data

import com.zensazo.android.common.data.BaseData

data class CourseIntroduction(
        val courseContent: String?,
        val acquirements: List<String>?
) : BaseData()
