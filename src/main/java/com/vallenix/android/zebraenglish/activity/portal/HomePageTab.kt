package com.vallenix.android.zebraenglish.activity.portal

/**
 * Same entries as HomePageCurryTab, plus READING between MISSION and MISC.
 */
enum class HomePageTab {
    LESSON,
    MISSION,
    READING,
    MISC,
}
