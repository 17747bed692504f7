/*
 * Maps course card kinds to the ints that CourseCard.courseType stores.
 */
package com.zebra.pedia.course.data

/**
 * 课程卡片类型
 *
 * @see [CourseCard]
 */
enum class CardCourseType(val value: Int) {
    NORMAL_COURSE(0),
    GUIDE_COURSE(1)
}
