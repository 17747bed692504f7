/*
 * Draws a full-screen empty state in a ConstraintLayout: an image, a message, a refresh button and
 * a back button. At construction it picks one of three layouts from the is_landscape resource and
 * the theme's isLargeScreen flag, inflates it into itself, and in portrait fixes the image and
 * button sizes. Vertical placement goes through updateLayoutPosition. That runs at init and on
 * each configuration change, and posts LayoutPositionRunnable once the container has a size. Each
 * click setter both attaches a listener to its view and stores the lambda so the matching getter
 * can return it.
 */
package com.zebra.android.ui.bare

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.zebra.android.lib.zebraUi.ThemeManager
import com.zebra.android.ui.util.ZButtonStyle
import com.zebra.zebraui.databinding.DefaultEmptyFullScreenViewBinding
import unnamed.BoolResources
import unnamed.DimensionUtils
import unnamed.LessonLayouts
import unnamed.ViewSizeUpdater
import unnamed.ZButtonStyles
import unnamed.setElevation

/**
 * 默认空视图
 */
class ZebraEmptyFullScreenView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val NONE = 0
    }

    /**
     * 是否横屏
     */
    private val isLandscape: Boolean = context.resources.getBoolean(BoolResources.is_landscape)

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this view.
     * emptyTheme is a getter with no backing field, so it can be read here even though it is
     * declared below.
     */
    private val binding: DefaultEmptyFullScreenViewBinding = DefaultEmptyFullScreenViewBinding.bind(
        LayoutInflater.from(context).inflate(
            when {
                // Portrait always uses the default layout. In landscape, large screens get the hd
                // layout and all others get the phone layout.
                !isLandscape -> LessonLayouts.default_empty_full_screen_view
                emptyTheme.isLargeScreen -> {
                    LessonLayouts.default_empty_full_screen_view_hd
                }

                else -> LessonLayouts.default_empty_full_screen_view_phone
            }, this, true
        )
    )

    private val backButton inline get() = binding.backButton
    private val imageView inline get() = binding.emptyViewImage
    private val layoutContainer inline get() = binding.layoutContainer
    private val refreshButton inline get() = binding.refreshButton
    private val textView inline get() = binding.emptyViewText
    /**
     * Read from ThemeManager on every access, never cached.
     */
    private val emptyTheme inline get() = ThemeManager.getInstance().emptyFullScreenViewTheme


    // 按钮点击事件监听器
    private var onViewClickListener: ((View) -> Unit)? = null
    /**
     * The stored listeners only serve the getters; the click listeners set on the views do the
     * actual work.
     */
    private var onButtonClickListener: ((View) -> Unit)? = null
    private var onBackButtonClickListener: ((View) -> Unit)? = null

    init {
        // Children may draw outside this view's bounds and padding.
        this.setClipChildren(false)
        this.setClipToPadding(false)
        // Only portrait gets the 200 dp square image and the theme's image, plus a 164 dp wide
        // button with an 8 dp top margin. In landscape, the layout's own values stand.
        if (!isLandscape) {
            imageView.updateLayoutParams<ViewGroup.LayoutParams> {
                height = DimensionUtils.dpToPx(200.0f)
                width = DimensionUtils.dpToPx(200.0f)
            }
            setEmptyImage(emptyTheme.imageStyle.resId)

            refreshButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = DimensionUtils.dpToPx(8)
                width = DimensionUtils.dpToPx(164)
            }
        }
        // At init the container has not been laid out yet, so this normally takes the
        // layout-listener path.
        updateLayoutPosition()
        if (emptyTheme.isLargeScreen) {
            // The button gets an elevation of 27, using its own shadow colour.
            refreshButton.setElevation(27, shadowColor = refreshButton.getShadowColor())
        }
    }

    fun setEmptyImage(drawable: Drawable) {
        imageView.setImageDrawable(drawable)
    }

    fun setEmptyMessage(@StringRes msgResId: Int) {
        // Resolves the string through context and delegates to the String overload.
        setEmptyMessage(context.getString(msgResId))
    }

    fun setEmptyImage(@DrawableRes imgResId: Int) {
        imageView.setImageResource(imgResId)
    }

    fun setEmptyMessage(msg: String) {
        textView.text = msg
    }

    fun updateLayoutPosition() {
        // isLandscape is fixed at construction, so a view built in landscape never repositions,
        // even when onConfigurationChanged calls this.
        if (isLandscape) return
        // Once laid out with no layout pending, the container's height is known, so the runnable
        // can be posted straight away.
        if (layoutContainer.isLaidOut && !layoutContainer.isLayoutRequested) {
            layoutContainer.post(LayoutPositionRunnable(this@ZebraEmptyFullScreenView, layoutContainer))
        } else {
            // Otherwise positioning waits for the next layout pass, when targetView.height becomes
            // valid.
            layoutContainer.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, p1: Int, p2: Int, p3: Int, p4: Int,
                    p5: Int, p6: Int, p7: Int, p8: Int
                ) {
                    // Removing itself first limits the listener to one run. Otherwise each later
                    // layout, including those caused by the runnable's constraint changes, would
                    // post the runnable again.
                    view.removeOnLayoutChangeListener(this)
                    view.post(LayoutPositionRunnable(this@ZebraEmptyFullScreenView, view))
                }
            })
        }
    }

    fun setOnBackButtonClick(listener: ((View) -> Unit)?) {
        // A null listener clears the click listener. A non-null one is wrapped as a
        // View.OnClickListener.
        backButton.setOnClickListener(listener?.let { View.OnClickListener(it) })
        onBackButtonClickListener = listener
    }

    fun setOnButtonClick(listener: ((View) -> Unit)?) {
        refreshButton.setOnClickListener(listener?.let { View.OnClickListener(it) })
        onButtonClickListener = listener
    }

    fun getOnBackButtonClick(): ((View) -> Unit)? {
        return this.onBackButtonClickListener
    }

    fun getOnButtonClick(): ((View) -> Unit)? {
        return this.onButtonClickListener
    }

    fun getOnViewClick(): ((View) -> Unit)? {
        return this.onViewClickListener
    }

    fun setOnViewClick(value: ((View) -> Unit)?) {
        // The listener goes on this whole view rather than on one of its children.
        this.setOnClickListener(value?.let { View.OnClickListener(it) })
        this.onViewClickListener = value
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Re-runs positioning so the portrait offset is recomputed from the new screen height.
        updateLayoutPosition()
    }

    /**
     * 设置按钮视图样式
     */
    fun setButtonStyle(style: ZButtonStyle) {
        // On large screens the 54 dp height is set after applyStyle, so it is the last height
        // applied to the button.
        ZButtonStyles.applyStyle(refreshButton, style)
        if (emptyTheme.isLargeScreen) {
            ViewSizeUpdater.applyHeight(DimensionUtils.dpToPx(54), refreshButton)
        }
    }

    /**
     * 设置按钮文本，若需要更改样式请使用[setButtonStyle]
     */
    fun setButtonText(text: String) {
        refreshButton.text = text
    }

    /**
     * 是否展示返回按钮
     */
    fun setShowBackButton(isShow: Boolean) {
        // GONE also frees the button's space in the layout.
        backButton.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setTextColor(@ColorRes colorRes: Int) {
        // The colour resource is resolved to a colour int before it is applied.
        textView.setTextColor(resources.getColor(colorRes))
    }
}
