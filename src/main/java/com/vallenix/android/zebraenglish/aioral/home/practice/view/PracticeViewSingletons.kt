/*
 * Keeps composable item content for lazy lists and grids in object properties, so every caller
 * passes the same lambda instance.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vallenix.android.zebraenglish.aioral.home.ui.CommonSloganView

object PracticeViewSingletons {

    /**
     * List item adding a fixed 44dp vertical gap.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(44.dp))
    }

    val commonViewsItemLambda: @Composable LazyItemScope.() -> Unit = {
        CommonSloganView()
    }

    /**
     * Grid version, since grid items use LazyGridItemScope.
     */
    val commonViewsGridItemLambda: @Composable LazyGridItemScope.() -> Unit = {
        CommonSloganView()
    }
}
