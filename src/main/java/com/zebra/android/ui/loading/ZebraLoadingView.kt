/*
 * Wraps a Lottie loading animation and a full-screen empty/failure view in one FrameLayout and
 * switches between them. Both children start hidden, and the empty view is preloaded with the
 * load-failed, click-to-reload message and the current theme's empty image. showLoadingView and
 * showEmptyView each make one child visible, hide the other, and make this container visible. The
 * setters and click properties pass straight through to the empty view, and animStyle passes
 * through to the loading animation. Nothing here hides the container again, so callers that want
 * it gone must do that themselves.
 */
package com.zebra.android.ui.loading

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.vallenix.android.zebraenglish.R
import com.zebra.android.lib.zebraUi.ThemeManager
import com.zebra.android.ui.bare.ZebraEmptyFullScreenView
import com.zebra.android.ui.util.ZButtonStyle
import com.zebra.curry.resources.LangUtils
import unnamed.SourceProvider

/**
 * 占位视图
 *
 */
class ZebraLoadingView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    val loadingView = LottieLoadingView(context)
    /**
     * Receives the same AttributeSet and defStyle that this container was built with.
     */
    val emptyView: ZebraEmptyFullScreenView = ZebraEmptyFullScreenView(context, attributeSet, defStyle)

    init {
        loadingView.gone()
        emptyView.setEmptyMessage(LangUtils.f(R.string.zebra_common_load_failed_click_reload))
        // theme is a getter with no backing field, so reading it here works even though it is
        // declared below this block.
        emptyView.setEmptyImage(theme.source.emptyImage)
        emptyView.gone()
        // The empty view is added second, so it is drawn above the loading view.
        addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setEmptyImage(@DrawableRes resId: Int) {
        emptyView.setEmptyImage(resId)
    }

    fun setEmptyMessage(@StringRes resId: Int) {
        emptyView.setEmptyMessage(resId)
    }

    fun setEmptyImage(drawable: Drawable) {
        emptyView.setEmptyImage(drawable)
    }

    fun setEmptyMessage(message: String) {
        emptyView.setEmptyMessage(message)
    }

    fun showEmptyView() {
        emptyView.visible()
        loadingView.gone()
        this.visible()
    }

    fun showLoadingView() {
        (loadingView.layoutParams as? LayoutParams)?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
            loadingView.layoutParams = this
        }
        loadingView.visible()
        emptyView.gone()
        this.visible()
    }

    var animStyle: LottieLoadingView.Style
        get() = loadingView.animStyle
        set(value) {
            loadingView.animStyle = value
        }

    fun setTextColor(@ColorRes colorId: Int) {
        emptyView.setTextColor(colorId)
    }

    fun setButtonText(message: String) {
        emptyView.setButtonText(message)
    }

    fun setShowBackButton(show: Boolean) {
        emptyView.setShowBackButton(show)
    }

    fun setButtonStyle(style: ZButtonStyle) {
        emptyView.setButtonStyle(style)
    }

    /**
     * These properties read and write the empty view's listeners directly, so a value set here and
     * one set on emptyView share the same slot.
     */
    var onButtonClick: EmptyActionClick?
        get() = emptyView.getOnButtonClick()
        set(value) {
            emptyView.setOnButtonClick(value)
        }

    var onBackButtonClick: EmptyActionClick?
        get() = emptyView.getOnBackButtonClick()
        set(value) {
            emptyView.setOnBackButtonClick(value)
        }

    var onViewClick: EmptyActionClick?
        get() = emptyView.getOnViewClick()
        set(value) {
            emptyView.setOnViewClick(value)
        }

    /**
     * Looked up on every access, so each read reflects whichever theme ThemeManager reports at
     * that moment.
     */
    private val theme: SourceProvider
        get() = ThemeManager.currentTheme().loadingViewTheme
}
