/*
 * Holds an entrance and its click callback, and renders them with TitleTagView when Content is
 * composed.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance

internal class TitleTagViewContent(private val entrance: PracticeEntrance, private val onClick: () -> Unit) {
    @Composable
    fun Content() {
        TitleTagView(entrance, onClick)
    }
}
