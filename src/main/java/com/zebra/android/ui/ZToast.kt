/*
 * Shows custom toasts built from the ZebraToastBinding layout, using the top live activity as
 * context and falling back to the application context. Every public show method ends in showToast,
 * which drops null or empty text, inflates the layout, passes the text through the toast config's
 * transform, styles the icon by ToastType, and then builds and shows the toast through CompatUtils
 * with centred gravity. currentActivityContext is called twice per toast. On an activity whose
 * decor view lacks a marker tag, it also registers DismissOnDestroyObserver and sets that tag, so
 * later calls skip registration for that activity.
 */
package com.zebra.android.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.util.ui.gone
import com.zebra.android.lib.zebraUi.ZebraUiConfigManager
import com.zebra.curry.resources.LangUtils
import com.zebra.zebraui.databinding.ZebraToastBinding
import kotlinx.coroutines.launch
import unnamed.ActivityStack
import unnamed.AppContextUtils
import unnamed.CompatUtils
import unnamed.DialogButtonDrawables
import com.vallenix.android.zebraenglish.R
import unnamed.DimensionUtils
import unnamed.ZLoadingViewIds

@Suppress("unused")
object ZToast {
    /**
     * 获取当前上下文
     *  - 优先返回当前可用的Activity，否则返回应用上下文
     */
    fun currentActivityContext(): Context {
        val activity = ActivityStack.getInstance().getTopActivity()
        // A destroyed or finishing top activity is passed over in favour of the application
        // context, and the !! throws if that context is null.
        return if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            // The tag is compared with true, so a missing tag (null) counts as not yet registered.
            if (activity.window.decorView.getTag(ZLoadingViewIds.cancel_toast_tag) != true) {
                // The observer is added and the tag is set from a coroutine in the activity's
                // lifecycleScope, which is cancelled when the activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.lifecycle.addObserver(
                        com.zebra.android.ui.DismissOnDestroyObserver(
                            activity
                        )
                    )
                    // The tag is set after the observer is added, and it is what makes the check
                    // above skip later registrations for this activity.
                    activity.window.decorView.setTag(ZLoadingViewIds.cancel_toast_tag, true)
                }
            }
            activity
        } else {
            AppContextUtils.getAppContext()!!
        }
    }


    /**
     * 默认类型文本弹窗
     */
    @JvmStatic
    fun showDefault(text: String?) {
        showToast(text)
    }


    /**
     * 弹窗：（可配置样式）
     * @param text
     * @param type
     */
    @JvmStatic
    fun showWithType(text: String?, type: ToastType) {
        showToast(text, type)
    }

    /**
     * 根据资源文件ID显示文案
     *
     * @param resId
     */
    @JvmStatic
    fun showResourceText(@StringRes resId: Int) {
        // The string is resolved through LangUtils and shown as a plain text toast with a duration
        // of 2000.
        showToast(LangUtils.getString(resId), ToastType.TEXT, 2000)
    }

    /**
     * Same result as showResourceText: a text toast with a duration of 2000.
     */
    @JvmStatic
    fun e(@StringRes resId: Int) = showResourceText(resId)

    @JvmStatic
    fun showText(text: String?) = showToast(text)

    /** A text toast shown for one second. */
    @JvmStatic
    fun showFast(text: String?) = showToast(text, ToastType.TEXT, 1000)

    /** A text toast with the default look and duration. */
    @JvmStatic
    fun showWithDefaults(text: String?) = showToast(text)

    /**
     * JvmOverloads gives Java callers a show(String) overload that uses ToastType.TEXT.
     */
    @JvmStatic
    @JvmOverloads
    fun show(text: String?, type: ToastType = ToastType.TEXT) = showToast(text, type)

    /**
     * JvmOverloads produces Java overloads that fill type with TEXT and duration with 2000, the
     * same defaults that showDefault, showText and showWithDefaults rely on.
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(text: String?, type: ToastType = ToastType.TEXT, duration: Int = 2000) {
        // Null or "" returns without showing anything, but whitespace-only text is still shown.
        if (text.isNullOrEmpty()) return
        val binding = ZebraToastBinding.inflate(LayoutInflater.from(currentActivityContext()))
        val toastZConfig = ZebraUiConfigManager.getInstance().toastZConfig

        // The transformed text is displayed, so the config can change what callers passed.
        binding.message.text = toastZConfig.transform(text)
        when (type) {
            // TEXT hides the icon and lets the message wrap its content. Its width is capped at 15
            // ems, and it gets a 12 dp top margin in place of the icon.
            ToastType.TEXT -> {
                binding.icon.gone()
                binding.message.maxWidth = ViewGroup.LayoutParams.MATCH_PARENT
                binding.message.maxEms = 15
                binding.message.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    topMargin = DimensionUtils.dpToPx(12)
                }
            }

            ToastType.SUCCESS -> {
                // 图标着色为白色
                val icon = binding.icon
                // If the drawable cannot be loaded, the icon keeps whatever the inflated layout
                // set.
                val drawable = ContextCompat.getDrawable(icon.context, DialogButtonDrawables.ic_all_complete_line)
                if (drawable != null) {
                    val color = ContextCompat.getColor(icon.context, R.color.global_white)
                    // Mutating first gives this drawable its own state, so the alpha and tint do
                    // not reach other drawables loaded from the same resource. 255 * 1.0f gives
                    // full opacity.
                    val mutated = drawable.mutate()
                    mutated.alpha = (255 * 1.0f).toInt()
                    val tintList = ColorStateList.valueOf(color)
                    val wrapped = DrawableCompat.wrap(mutated)
                    DrawableCompat.setTintList(wrapped, tintList)
                    icon.setImageDrawable(wrapped)
                }
            }

            // TIP, WARNING and FAILED only swap in their own icon, and keep the layout's message
            // sizing.
            ToastType.TIP -> {
                binding.icon.setImageResource(DialogButtonDrawables.zebra_toast_tip)
            }

            ToastType.WARNING -> {
                binding.icon.setImageResource(DialogButtonDrawables.zebra_toast_warning)
            }

            ToastType.FAILED -> {
                binding.icon.setImageResource(DialogButtonDrawables.zebra_toast_failed)
            }

            else -> {}
        }

        // Duration is passed through unchanged: 2000 by default, and 1000 from showFast.
        CompatUtils.makeToast(currentActivityContext())
            .setView(binding.root)
            .setCenterGravity()
            .setDuration(duration)
            .show()
    }


}
