/*
 * Reports, as a Boolean callback, whether the given lazy grid is scrolling right now.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.grid.LazyGridState

internal class HDMissionGridScrollingProvider(val gridState: LazyGridState) :
    () -> Boolean {
    override fun invoke(): Boolean = gridState.isScrollInProgress
}
