/*
 * Holds a group and resource id pair, gives it a string key, and defines load-progress constants.
 */
package com.vallenix.android.topic.data

import com.vallenix.tutor.common.model.BaseData

data class PreloadData(
    val groupId: Int,
    val resourceId: Long,
) : BaseData() {

    /**
     * Joins the ids with an underscore, so group 3 and resource 42 give "3_42".
     */
    fun toKey(): String {
        return "${groupId}_${resourceId}"
    }

    companion object {
        const val PROGRESS_TYPE_NO_LIST = -1
        const val PROGRESS_TYPE_LOAD_NONE = 0
        const val PROGRESS_TYPE_LOAD_PART = 1
        const val PROGRESS_TYPE_LOAD_ALL = 2
    }

}
