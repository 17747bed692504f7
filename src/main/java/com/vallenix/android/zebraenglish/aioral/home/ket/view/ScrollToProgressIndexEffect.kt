/*
 * Packages a scrollToProgressIndex call as a suspend block on CoroutineScope, capturing the
 * progress index, layout mode, both scroll states and density for later launch.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

private fun scrollToProgressIndexEffect(
    currentProgressIndex: Int,
    isHD: Boolean,
    phoneListState: LazyListState,
    hdGridState: LazyGridState,
    density: Density,
): suspend CoroutineScope.() -> Unit {
    // Nothing scrolls until the block runs, and it then uses the values captured here.
    return {
        scrollToProgressIndex(
            currentProgressIndex,
            isHD,
            phoneListState,
            hdGridState,
            density
        )
    }
}
