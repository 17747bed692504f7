/*
 * Shows a full-screen popup whose image comes from the "pop_img_url" argument, tracking an
 * exposure event when its views are set up. Tapping the image routes to "jump_url", tracks a
 * "redeem_now" click and dismisses. The close icon tracks a "close" click and dismisses.
 * innerCreateDialog must assign binding before afterViewsInflate reads it, or the lateinit access
 * throws.
 */
package com.vallenix.android.zebraenglish.aioral.home.redeem.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment
import com.vallenix.android.zebraenglish.home.databinding.RedeemCodeDialogBinding
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.common.util.DeviceUtils
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.ThemeRes
import unnamed.TaggedName
import unnamed.ViewClickBinder
import unnamed.trackUrlWithDefaultTime
import unnamed.vw

/**
 * 兑换码提示弹窗
 */
@StabilityInferred(parameters = 0)
class RedeemCodeDialog : BaseHomeDialogFragment(), BizLoggable {

    override val bizTag: BizTag = TaggedName("RedeemCodeDialog")

    override fun getDialogStyle() = ThemeRes.YtkFDialog_Theme_Dialog_Fullscreen

    lateinit var binding: RedeemCodeDialogBinding

    /**
     * Read once from the fragment arguments on first use; null when the arguments or the key are
     * missing.
     */
    private val popImgUrl by lazy {
        arguments?.getString("pop_img_url")
    }


    private val jumpUrl by lazy {
        arguments?.getString("jump_url")
    }

    /**
     * Binding is inflated here because afterViewsInflate reads it through the lateinit field.
     */
    override fun innerCreateDialog(savedInstanceState: Bundle?): Dialog {

        logger().info("Creating redeem code dialog, imagePath=$popImgUrl, jumpUrl=$jumpUrl")

        binding = RedeemCodeDialogBinding.inflate(layoutInflater)
        val  dialog = Dialog(requireContext(), getDialogStyle())
        dialog.setContentView(binding.root)
        return dialog
    }

    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        trackUrlWithDefaultTime("/expose/RedeemNotificationPopup/enter")

        // Height becomes match-parent; the step is skipped when the window is null.
        dialog.window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        ViewClickBinder.onClick(binding.imageIv) {
            // jumpUrl may be null here; routing runs before tracking and dismissal.
            ZebraActivityRouter.routeWithEmptyExtra(jumpUrl)
            trackUrlWithDefaultTime("/click/RedeemNotificationPopup/button", "button_name" to "redeem_now")
            dismiss()
        }

        ViewClickBinder.onClick(binding.closeIv) {
            trackUrlWithDefaultTime("/click/RedeemNotificationPopup/button", "button_name" to "close")
            dismiss()
        }

        val url = popImgUrl
        // Glide.with(this) ties the image request to this fragment's lifecycle.
        Glide.with(this).load(url).into(binding.imageIv)

        // Larger image and close button on this kind of device
        if (DeviceUtils.isLargeScreen()) {
            binding.imageIv.layoutParams.also {
                // Only the width changes; the height keeps the layout's own value.
                it.width = 336.vw
                binding.imageIv.layoutParams = it
            }

            binding.closeIv.layoutParams.also { layout ->
                val params = layout as ViewGroup.MarginLayoutParams
                params.width = 38.vw
                params.height = 38.vw
                params.topMargin = 28.vw
                // Reassigning layoutParams makes the view lay out again with the new size and
                // margin.
                binding.closeIv.layoutParams = params
            }
        }
    }
}
