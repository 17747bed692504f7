/*
 * Returns a lambda that rereads the grid state's layout info on every call, not once.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridState

private fun hdGridLayoutInfoProvider(hdGridState: LazyGridState): () -> LazyGridLayoutInfo {
    return { hdGridState.layoutInfo }
}
