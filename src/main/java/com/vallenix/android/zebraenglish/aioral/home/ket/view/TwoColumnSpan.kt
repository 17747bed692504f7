/*
 * A shared span function that makes every item it is applied to take two grid columns, whatever
 * the scope.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// 缓存span函数
private object TwoColumnSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(2)
}
