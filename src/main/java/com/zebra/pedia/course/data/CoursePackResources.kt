/*
 * Wraps a nullable list of resource strings, with a toString that prints the list.
 */
package com.zebra.pedia.course.data

import com.zensazo.android.common.data.BaseData

data class CoursePackResources(
    val resources: List<String>? = null
) : BaseData() {
    override fun toString(): String {
        return "CoursePackResources(resources=$resources)"
    }

}
