/*
 * Renders the title of a practice group for one entrance. Its tag click goes to a
 * PracticeTagClick, which reports the entrance to onTagClick and logs the click.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance

class PracticeGroupTitleItem(val entrance: PracticeEntrance, val onTagClick: (PracticeEntrance) -> Unit) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        GroupTitleView(entrance, PracticeTagClick(onTagClick, entrance))
    }

}
