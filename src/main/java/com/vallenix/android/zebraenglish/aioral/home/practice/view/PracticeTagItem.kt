/*
 * Renders a practice entrance as a lazy grid item through groupTitleView. Its click first passes
 * the entrance to onTagClick and then logs the entrance click.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance

import unnamed.logPracticeEntranceClick

internal class PracticeTagItem(
    private val entrance: PracticeEntrance,
    private val onTagClick: (PracticeEntrance) -> Unit
) : @Composable LazyGridItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // The grid item scope is not used.
        groupTitleView(entrance) {
            onTagClick(entrance)
            logPracticeEntranceClick(entrance)
        }
    }
}
