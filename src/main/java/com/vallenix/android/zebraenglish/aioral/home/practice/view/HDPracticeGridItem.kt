/*
 * Renders a grid cell as a GroupTitleView. Its click first calls onTagClick with the stored
 * entrance and then logs the entrance click.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import unnamed.logPracticeEntranceClick

class HDPracticeGridItem(private val entrance: PracticeEntrance, private val onTagClick: (PracticeEntrance) -> Unit) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        GroupTitleView(data = entrance, onClick = {
            onTagClick(entrance)
            logPracticeEntranceClick(entrance)
        })
    }
}
