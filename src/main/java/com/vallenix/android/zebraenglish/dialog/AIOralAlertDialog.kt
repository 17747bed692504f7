/*
 * Builds an alert dialog whose title, message, button texts, button colors and message gravity all
 * come from the fragment arguments. createView inflates the binding, and setupDialog then lays out
 * the title and message and shows, hides and shapes the buttons from getOkText and getCancelText.
 * The base class assigns the button texts and click listeners after setupDialog returns. confirm
 * sends a synchronous local broadcast with the class name, sender hash and arguments, then hands
 * off to the base confirm, which dismisses and posts result 1.
 */
package com.vallenix.android.zebraenglish.dialog

import android.app.Dialog
import android.content.Intent
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.zebraui.databinding.AioralDialogAlertBinding
import com.vallenix.android.zebraenglish.R
import unnamed.updateConstraints
import unnamed.DialogButtonDrawables
import unnamed.DialogDismissListener
import unnamed.DimensionUtils
import unnamed.TextStyleRes
import unnamed.ViewSizeUpdater

open class AIOralAlertDialog : BaseCommonDialog() {
    /**
     * Assigned only in createView; reading it earlier throws UninitializedPropertyAccessException,
     * so setupDialog depends on createView having run first.
     */
    lateinit var binding: AioralDialogAlertBinding
    /**
     * 创建弹窗内容
     * 使用AioralDialogAlertBinding加载弹窗布局
     * @param inflater LayoutInflater用于加载布局
     * @param layoutRes 布局ID
     * @return 弹窗内容View
     */
    final override fun createView(inflater: LayoutInflater, layoutRes: Int): View {
        binding = AioralDialogAlertBinding.inflate(inflater)
        return binding.root
    }
    /**
     * 初始化弹窗
     * 根据参数设置标题、消息和按钮
     * @param dialog 当前弹窗实例
     */
    final override fun setupDialog(dialog: Dialog) {
        if (this.cancelable()) {
            // When cancelable, a tap on the outer root dismisses the dialog.
            binding.dialogRoot.setOnClickListener(DialogDismissListener(dialog, 0))
            // Setting a click listener, even null, makes the container clickable, so taps inside
            // the card are consumed instead of falling through to the root and dismissing.
            binding.ytkfdialogContainer.setOnClickListener(null)
        }

        // 设置弹窗标题
        val title = arguments?.getString("title")
        if (title != null) {
            binding.ytkfdialogTitle.text = title
            binding.ytkfdialogTitle.visible()
            // With a title, the description is anchored below it and uses a smaller second padding
            // value (20 and 8 dp versus 24 and 24 without a title), since the title already gives
            // spacing above.
            binding.ytkfdialogDesc.updateConstraints {
                connect(binding.ytkfdialogDesc.id, ConstraintSet.TOP, binding.ytkfdialogTitle.id, ConstraintSet.BOTTOM)
            }
            ViewSizeUpdater.updatePadding(
                binding.ytkfdialogDesc,
                DimensionUtils.dpToPx(20f),
                DimensionUtils.dpToPx(8f),
                DimensionUtils.dpToPx(20f),
                DimensionUtils.dpToPx(20f)
            )
        } else {
            binding.ytkfdialogTitle.gone()
            // Without a title, the description moves up to the parent's top so no empty gap is
            // left.
            binding.ytkfdialogDesc.updateConstraints {
                connect(binding.ytkfdialogDesc.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            }
            ViewSizeUpdater.updatePadding(
                binding.ytkfdialogDesc,
                DimensionUtils.dpToPx(24f),
                DimensionUtils.dpToPx(24f),
                DimensionUtils.dpToPx(20f),
                DimensionUtils.dpToPx(20f)
            )
        }
        
        // 设置弹窗消息
        val message = getMessage()
        if (message != null) {
            // Scrolling movement lets a long message scroll inside the text view. Gravity falls
            // back to center both when the key is absent and when arguments are null.
            DimensionUtils.setTextStyle(binding.ytkfdialogDesc, TextStyleRes.text_13)
            binding.ytkfdialogDesc.movementMethod = ScrollingMovementMethod.getInstance()
            binding.ytkfdialogDesc.text = message
            binding.ytkfdialogDesc.gravity = arguments?.getInt("gravity", Gravity.CENTER) ?: Gravity.CENTER
            binding.ytkfdialogDesc.visible()
        } else {
            binding.ytkfdialogDesc.gone()
        }
        
        // 设置按钮可见性和背景
        val okText = getOkText()
        val cancelText = getCancelText()
        // An empty string hides a button just as null does. For example, ok "OK" with cancel ""
        // shows only the positive button, hides the divider, and gives the positive button the
        // full-width selector.
        val hasSecondaryButton = !okText.isNullOrEmpty() && !cancelText.isNullOrEmpty()
        
        // 设置中间分隔线
        binding.dividerMiddle.visibility = if (hasSecondaryButton) View.VISIBLE else View.GONE

        binding.btnPositive.visibility = if (!okText.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.btnNegative.visibility = if (!cancelText.isNullOrEmpty()) View.VISIBLE else View.GONE

        if (!okText.isNullOrEmpty()) {
            // The left-half shape is needed only when a positive button sits beside it; otherwise
            // the negative button gets the full-width shape.
            binding.btnNegative.setBackgroundResource(DialogButtonDrawables.selector_common_dialog_btn_left)
        } else {
            binding.btnNegative.setBackgroundResource(DialogButtonDrawables.selector_common_dialog_btn)
        }
        if (!cancelText.isNullOrEmpty()) {
            binding.btnPositive.setBackgroundResource(DialogButtonDrawables.selector_common_dialog_btn_right)
        } else {
            binding.btnPositive.setBackgroundResource(DialogButtonDrawables.selector_common_dialog_btn)
        }

        // 设置按钮颜色
        binding.btnNegative.setTextColor(
            kotlin.runCatching {
                // getColorOrDefault returns either the resource id stored under "cancel_color" or
                // the default. If resolving that id throws, for example for a value that is not a
                // color resource, runCatching falls back to the default color.
                resources.getColor(getColorOrDefault(R.color.aioral_dialog_second_text_color, "cancel_color"))
            }.getOrDefault(
                resources.getColor(R.color.aioral_dialog_second_text_color)
            )
        )
        binding.btnPositive.setTextColor(
            kotlin.runCatching {
                resources.getColor(getColorOrDefault(R.color.aioral_dialog_main_text_color, "ok_color"))
            }.getOrDefault(
                resources.getColor(R.color.aioral_dialog_main_text_color)
            )
        )
    }
    
    /**
     * 获取弹窗消息
     * @return 弹窗消息文本
     */
    open fun getMessage(): String? {
        // Returning null hides the description entirely. Subclasses may override this to build the
        // message another way.
        return arguments?.getString("message")
    }

    override fun confirm() {
        // 通过本地广播通知确认按钮被点击
        val senderHash = broadcastSenderHash
        val dialogClass = javaClass
        // sendBroadcastSync delivers to the registered receivers on this thread before
        // super.confirm dismisses the dialog and sends result 1.
        val intent = Intent("DIALOG_BUTTON_CLICKED")
        intent.putExtra("DIALOG_CLASS", dialogClass.name)
        intent.putExtra("broadcast_handler_hash", senderHash)
        intent.putExtra("args", arguments)
        LocalBroadcastManager.getInstance(hostActivity).sendBroadcastSync(intent)
        super.confirm()
    }

    override fun getCancelText(): String? {
        // The elvis fallback applies only when the key is missing or null. An explicit "" is kept
        // and hides the button.
        return arguments?.getString("cancel_text") ?: super.getCancelText()
    }

    override fun getOkText(): String? {
        return arguments?.getString("ok_text") ?: super.getOkText()
    }

}
