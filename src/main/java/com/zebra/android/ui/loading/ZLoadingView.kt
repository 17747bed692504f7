/*
 * Builds a centred column with a spinner and a text line under it. The text shows the attrs'
 * content unless the view mode is GLOBAL_WHITE or the content is null or empty. setAttrs changes
 * loadingAttrs in place and then renders again, so edits made straight on loadingAttrs appear only
 * at the next render.
 */
package com.zebra.android.ui.loading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zebra.android.ui.loading.bean.ZLoadingViewMode
import unnamed.LoadingViewAttrs

/**
 * The app's loading view: a spinner, with the attrs' text under it in the text modes.
 */
class ZLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    val loadingAttrs = LoadingViewAttrs()
    private val textView = TextView(context)

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER
        column.addView(ProgressBar(context))
        column.addView(textView)
        addView(column, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Renders once so the text line matches the default attrs before any setAttrs call.
        render()
    }

    /** Changes the attrs and shows them. */
    fun setAttrs(block: (LoadingViewAttrs) -> Unit) {
        block(loadingAttrs)
        render()
    }

    private fun render() {
        val content = loadingAttrs.content.get()
        textView.text = content
        // Only GLOBAL_WHITE hides the text; every other mode shows it whenever there is content.
        val withText = loadingAttrs.viewMode.get() != ZLoadingViewMode.GLOBAL_WHITE
        textView.visibility = if (withText && !content.isNullOrEmpty()) VISIBLE else GONE
    }
}
