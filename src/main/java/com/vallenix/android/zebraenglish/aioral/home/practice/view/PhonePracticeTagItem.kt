/*
 * Renders a group title row for a practice entrance, so that a click calls the caller's tag
 * callback and logs the entrance click.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance

@Composable
fun LazyItemScope.PhonePracticeTagItem(entrance: PracticeEntrance,
                                       onTagClick: (PracticeEntrance) -> Unit) {
    groupTitleView(entrance, PhonePracticeListViewTagClick(onTagClick, entrance))
}
