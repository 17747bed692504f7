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

/**
 * Only the READING tab depends on isPracticeTabVisible; every other tab is always shown.
 */
fun HomePageTab.shouldShowTab(isPracticeTabVisible: Boolean): Boolean {
    return this != HomePageTab.READING || isPracticeTabVisible
}
