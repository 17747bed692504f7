/*
 * Gives each package kind an int code: normal is 1 and small is 2.
 */
package com.zebra.pedia.course.data

enum class EncyCoursePackageType(val type: Int) {
    NORMAL_PACK(1),
    SMALL_PACK(2)
}
