/*
 * Base dialog fragment that creates a themed Dialog, sets createView's view as its content, and
 * after inflation runs the subclass's setupDialog. It then fills the positive and negative
 * buttons, looked up by id, with getOkText and getCancelText and attaches click listeners. confirm
 * and cancel dismiss the dialog and report 1 or 0 as a fragment result on parentFragmentManager
 * under requestKey. The CommonDialogResultListener classes read that code back. getColorOrDefault
 * lets arguments override color resources.
 */
package com.vallenix.android.zebraenglish.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zebra.android.lib.zebraUi.ThemeManager
import com.zebra.curry.resources.LangUtils
import unnamed.BaseDialogFragment2
import unnamed.DialogMarker
import unnamed.PraiseCancelClickListener
import unnamed.PraiseOkClickListener
import unnamed.RequestKeyProvider
import unnamed.ZLoadingViewIds
import unnamed.ZebraStrings

@DialogMarker
abstract class BaseCommonDialog : BaseDialogFragment2() {
    /**
     * While null, no result is sent unless the dialog implements RequestKeyProvider, which fills
     * it in lazily once.
     */
    var requestKey: String? = null
    /**
     * 创建自定义弹窗内容
     * 子类可通过重写此方法来自定义弹窗内容
     * @param inflater LayoutInflater用于加载布局
     * @param layoutRes 布局ID
     * @return 自定义的内容View
     */
    open fun createView(inflater: LayoutInflater, @LayoutRes layoutRes: Int): View {
        return inflater.inflate(layoutRes, null)
    }
    
    /**
     * 初始化弹窗
     * 在弹窗视图加载完成后调用，由子类实现
     * @param currentDialog 当前弹窗实例
     */
    abstract fun setupDialog(currentDialog: Dialog)

    /**
     * 确认操作
     * 关闭弹窗并发送确认结果
     */
    override fun confirm() {
        dismiss()
        sendResult(1)
    }

    /**
     * 取消操作
     * 关闭弹窗、回调onCancel并发送取消结果
     */
    open fun cancel() {
        // Order is dismiss, then onCancel, then result 0, so a result listener runs after the
        // dialog is already dismissed.
        dismiss()
        onCancel()
        sendResult(0)
    }
    
    /**
     * 宿主处于RESUMED状态时执行操作，宿主不是LifecycleOwner时立即执行
     * @param runnable 要执行的操作
     */
    fun runWhenAtLeaseResumedState(runnable: Runnable) {
        (this.context as? LifecycleOwner)?.let {
            // launchWhenResumed holds the runnable until the host reaches RESUMED. A context that
            // is not a LifecycleOwner, or is null, runs it at once on the calling thread.
            it.lifecycleScope.launchWhenResumed {
                runnable.run()
            }
        } ?: runnable.run()
    }
    
    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        // setupDialog runs first, so texts set here replace any it assigned to these ids; its
        // visibility and background choices stay. A layout lacking either id simply skips that
        // button.
        setupDialog(dialog)
        dialog.findViewById<TextView?>(ZLoadingViewIds.btn_positive)?.let {
            it.text = getOkText()
            it.setOnClickListener(PraiseOkClickListener(this, 0))
        }
        dialog.findViewById<TextView?>(ZLoadingViewIds.btn_negative)?.let {
            it.text = getCancelText()
            it.setOnClickListener(PraiseCancelClickListener(this, 0))
        }
    }

    /**
     * 内部创建Dialog实例
     * @param savedInstanceState 保存的Bundle状态
     * @return 创建的Dialog实例
     */
    final override fun innerCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireActivity throws if the fragment is not attached.
        val dialog = Dialog(requireActivity(), getDialogStyle())

        // 使用LayoutInflater解析布局
        val inflater = LayoutInflater.from(hostActivity)

        // 添加内容视图
        val contentView = createView(inflater, 0)
        dialog.setContentView(contentView)
        
        return dialog
    }
    
    /**
     * 获取弹窗样式
     * @return 弹窗样式资源ID
     */
    final override fun getDialogStyle(): Int {
        return ThemeManager.getInstance().getDialogTheme().getStyleRes()
    }

    /**
     * 获取取消按钮文本
     * @return 取消按钮文本
     */
    open fun getCancelText(): String? {
        return LangUtils.getString(ZebraStrings.zebra_common_cancel)
    }
    
    /**
     * 获取确认按钮文本
     * @return 确认按钮文本
     */
    open fun getOkText(): String? {
        return LangUtils.getString(ZebraStrings.zebra_common_confirm)
    }
    
    /**
     * 获取指定键对应的颜色资源，如果没有指定则返回默认颜色资源
     * @param colorId 默认颜色资源ID
     * @param colorKey 颜色键
     * @return 颜色资源ID
     */
    @ColorRes
    fun getColorOrDefault(@ColorRes colorId: Int, colorKey: String): Int {
        // A missing key returns colorId. A present key returns its stored int, which Bundle.getInt
        // gives as 0 when the value is not an Int.
        val colorKey = if (arguments?.containsKey(colorKey) == true) colorKey else null
        colorKey?.let {
            return arguments?.getInt(it) ?: colorId
        }
        return colorId
    }
    
    /**
     * 通过parentFragmentManager发送弹窗结果
     * @param result 结果代码 (1=确认, 0=取消)
     */
    fun sendResult(result: Int) {
        // The provider is asked only while requestKey is null. Confirm writes 1 and cancel writes
        // 0 under the key the result listeners read.
        if (requestKey == null && this is RequestKeyProvider) {
            requestKey = this.provideRequestKey()
        }
        requestKey?.let {
            val resultBundle = Bundle().apply {
                putInt("request_key_base_common_dialog_result", result)
            }
            parentFragmentManager.setFragmentResult(it, resultBundle)
        }
    }

}
