/*
 * Lists the three tabs of the curry home page: lesson, mission and misc.
 */
package com.vallenix.android.zebraenglish.activity.portal

enum class HomePageCurryTab {
    LESSON,
    MISSION,
    MISC,
}
