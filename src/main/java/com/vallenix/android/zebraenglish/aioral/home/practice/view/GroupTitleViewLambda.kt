/*
 * Adapts an entrance and click callback into a composable lambda that renders groupTitleView with
 * them.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.runtime.Composable

import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance

internal class GroupTitleViewLambda(private val entrance: PracticeEntrance, private val onClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        groupTitleView(entrance, onClick)
    }
}
