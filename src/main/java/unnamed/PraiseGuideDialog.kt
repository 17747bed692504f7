/*
 * Shows a full-screen, non-cancelable dialog asking the user to leave a good review.
 * innerCreateDialog inflates the binding and builds the Dialog. afterViewsInflate then stretches
 * the window to match its parent and sizes the card by device type. It applies tablet-only corner
 * radius, padding and margins, attaches the two button listeners, sends an exposure tracking event
 * and obtains the ViewModel.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider

import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.component.common.biz.databinding.DialogPraiseGuideBinding

/**
 * 引导给好评弹窗
 */
class PraiseGuideDialog : BaseDialogFragment2() {
    /**
     * Set in innerCreateDialog, so afterViewsInflate must run after it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogPraiseGuideBinding
    /**
     * Stays null until the end of afterViewsInflate.
     */
    private var viewModel: PraiseGuideViewModel? = null

    override fun getDialogStyle(): Int = R.style.FullScreenDialog_Theme_Dim70

    override fun innerCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogPraiseGuideBinding.inflate(layoutInflater, null, false)

        return Dialog(requireActivity(), R.style.FullScreenDialog_Theme_Dim70).apply {
            setContentView(binding.root)
        }
    }

    /**
     * Back press and outside taps are disabled both here and again on the Dialog itself in
     * afterViewsInflate.
     */
    override fun cancelable(): Boolean = false

    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // The window covers the whole screen, so rlDialog is the only part sized like a card.
        dialog.window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        //弹窗主体宽度 手机：280dp（不超过屏幕宽度） 平板：336dp
        if (DeviceUtils.isTablet) {
            ViewSizeUpdater.setWidth(DimensionUtils.dpToPx(336), binding.rlDialog)
        } else {
            val dialogWidth = DimensionUtils.dpToPx(280)
            val maxScreenWidth = ScreenMetrics.getSmallerScreenSide("")
            // Example: at density 3, 280 dp is 840 px; on a device whose smaller side is 720 px
            // the card is clamped to 720.
            if (dialogWidth > maxScreenWidth) {
                ViewSizeUpdater.setWidth(maxScreenWidth, binding.rlDialog)
            } else {
                ViewSizeUpdater.setWidth(dialogWidth, binding.rlDialog)
            }
        }

        // Phones keep the radius, padding and margins from the layout; only tablets get these
        // overrides.
        if (DeviceUtils.isTablet) {
            binding.rlDialog.setRadius(DimensionUtils.dpToPxF(20f))
            ViewSizeUpdater.setHeight(WindowManager.LayoutParams.WRAP_CONTENT, binding.rlDialog)
            binding.llContent.setPadding(0, DimensionUtils.dpToPx(24f), 0, DimensionUtils.dpToPx(18))
            ViewSizeUpdater.setTopMargin(DimensionUtils.dpToPx(14), binding.tvDesc)
            ViewSizeUpdater.setMargins(
                binding.btnOk,
                0,
                DimensionUtils.dpToPx(24f),
                DimensionUtils.dpToPx(28f),
                DimensionUtils.dpToPx(28f)
            )
            ViewSizeUpdater.setTopMargin(DimensionUtils.dpToPx(8), binding.btnCancel)
        }

        // Both listeners get the fragment itself, so they can act on or dismiss this dialog.
        binding.btnOk.setOnClickListener(PraiseOkClickListener(this))
        binding.btnCancel.setOnClickListener(PraiseCancelClickListener(this))

        // The exposure event is sent whenever views are set up, before either button can be
        // tapped.
        trackUrl("/expose/GoodReviewPopup/enter", 18088)

        // Scoped to this fragment's ViewModelStore, so it survives configuration changes of the
        // dialog fragment.
        viewModel = ViewModelProvider(this)[PraiseGuideViewModel::class.java]
    }
}
