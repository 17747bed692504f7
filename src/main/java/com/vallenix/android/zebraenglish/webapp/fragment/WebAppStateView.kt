package com.vallenix.android.zebraenglish.webapp.fragment

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.vallenix.android.zebraenglish.R

/**
 * A web app page's loading and failed states over the page: a spinner while the page loads; the
 * network-error line and a retry button when it failed; a back button to leave the page.
 */
class WebAppStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The spinner shown while the page loads. */
    val loadingContent = ProgressBar(context)
    private val message = TextView(context).apply {
        setText(R.string.zebra_common_network_failed)
        setTextColor(Color.DKGRAY)
    }
    private val retry = Button(context).apply { setText(R.string.common_retry) }
    /** The failed state: the network-error line and the retry button. */
    val emptyContent = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(message)
        addView(retry)
    }
    private val back = Button(context).apply { text = "Back" }

    init {
        addView(loadingContent, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(emptyContent, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(back, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
    }

    fun showLoading() = show(loading = true)

    fun showFailed() = show(loading = false)

    private fun show(loading: Boolean) {
        visibility = VISIBLE
        loadingContent.visibility = if (loading) VISIBLE else GONE
        emptyContent.visibility = if (loading) GONE else VISIBLE
    }

    /** The failed state's retry button. */
    fun setOnButtonClick(listener: (() -> Unit)?) {
        retry.setOnClickListener(listener?.let { { _: android.view.View -> it() } })
    }

    fun setOnBackButtonClick(listener: (() -> Unit)?) {
        back.setOnClickListener(listener?.let { { _: android.view.View -> it() } })
    }

    fun setShowBackButton(show: Boolean) {
        back.visibility = if (show) VISIBLE else GONE
    }

    /** Whether the failed state (not the spinner) shows. */
    val isFailedShown: Boolean
        get() = visibility == VISIBLE && emptyContent.visibility == VISIBLE
}
