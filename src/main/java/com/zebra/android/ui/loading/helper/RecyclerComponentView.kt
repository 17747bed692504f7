/*
 * A FrameLayout that inflates the recycler page layout into itself and exposes its recycler,
 * empty, loading and refresh views as fields, so callers reach them without their own binding.
 */
package com.zebra.android.ui.loading.helper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zebra.android.ui.bare.ZebraEmptyFullScreenView
import com.zebra.android.ui.loading.ZebraLoadingView
import com.zebra.zebraui.databinding.IncludeRecyclerPageComponentBinding

class RecyclerComponentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    val recyclerView : RecyclerView

    val emptyView : ZebraEmptyFullScreenView

    val loadingView : ZebraLoadingView

    val refreshLayout : SmartRefreshLayout

    init {
        // Passing this as the parent attaches the inflated layout to this view. The binding is not
        // kept; only the four views taken from it are.
        val binding: IncludeRecyclerPageComponentBinding = IncludeRecyclerPageComponentBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        recyclerView = binding.recyclerView
        emptyView = binding.emptyView
        loadingView = binding.loadingView
        refreshLayout = binding.refreshLayout
    }
}
