/*
 * Stores an entrance and a click callback so that GroupTitleView can be shown later through a
 * no-argument invoke call.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance

class GroupTitleViewWrapper(private val entrance: PracticeEntrance, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        GroupTitleView(entrance, onClick)
    }
}
