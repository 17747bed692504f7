/*
 * Full-screen dialog that cannot be cancelled and shows an award's title, description, button
 * label and image, read from JSON stored in its arguments. The layout chosen depends on whether
 * the device is a tablet. After the views are inflated, the window is stretched to full height and
 * the views are filled in; the button only dismisses the dialog. The image is loaded from the
 * local replay store when a non-empty file exists there, and otherwise from a service URL built
 * from the resource id.
 */
package com.vallenix.zebra.live.module.large.award

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.vallenix.android.zebraenglish.util.ui.invisible
import com.vallenix.android.zebraenglish.util.ui.setRoundCorners
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.engine.conan.widget.AwardResult
import com.vallenix.zebra.live.helper.ReplayStorageHelper
import com.vallenix.zebra.live.helper.ResUrlGeneratorHelper
import com.zensazo.android.common.injector.ViewId
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.ui.button.ZButton
import java.io.File
import unnamed.BaseDialogFragment2
import unnamed.DimensionUtils
import unnamed.JsonDecoder
import unnamed.ViewClickBinder

class AwardDialog : BaseDialogFragment2() {
    companion object {
        /**
         * Argument key holding the AwardResult serialized as JSON; AwardModuleView fills it when
         * showing the dialog.
         */
        const val ARG_AWARD_RESULT = "arg_award_result"
    }

    @ViewId(resName = "imgIv")
    private lateinit var imgIv: ImageView

    @ViewId(resName = "titleTv")
    private lateinit var titleTv: TextView

    @ViewId(resName = "descTv")
    private lateinit var descTv: TextView

    @ViewId(resName = "bgView")
    private lateinit var bgView: View

    @ViewId(resName = "button")
    private lateinit var button: ZButton

    /**
     * Decoded on first access and reused afterwards, so later changes to the arguments are not
     * seen.
     */
    private val awardResult: AwardResult? by lazy {
        JsonDecoder.fromJson(arguments?.getString(ARG_AWARD_RESULT), AwardResult::class.java)
    }

    override fun innerCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), getDialogStyle()).apply {
            setContentView(layoutId)
            setCanceledOnTouchOutside(false)
        }
    }

    private val layoutId: Int
        get() {
            return if (DeviceUtils.isTablet()) R.layout.conanlive_award_dialog_hd
            else R.layout.conanlive_award_dialog_phone
        }

    override fun getDialogStyle() = R.style.YtkFDialog_Theme_Dialog_Fullscreen

    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        // The height is forced after inflation so the window fills the screen vertically before
        // the content is bound.
        dialog.window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        initView()
    }

    /**
     * Together with touches outside being ignored, this leaves the button, or a dismissal from
     * code, as the only ways to close the dialog.
     */
    override fun cancelable() = false

    private fun initView() {
        setRoundCorners(16, bgView)
        titleTv.text = awardResult?.title
        descTv.text = awardResult?.desc
        // A null or empty description hides descTv while keeping its space, and shifts the title
        // down 20 dp.
        if (awardResult?.desc.isNullOrEmpty()) {
            descTv.invisible()
            titleTv.translationY = DimensionUtils.dpToPx(20).toFloat()
        }
        // A missing button title shows as an empty label.
        button.text = awardResult?.buttonTitle ?: ""

        ViewClickBinder.bindClick(button) {
            dismiss()
        }

        // Without an imgResourceId the image view keeps whatever the layout gives it.
        awardResult?.imgResourceId?.let {
            val storageHelper = ReplayStorageHelper.getDataInstance()
            val path = storageHelper.getStorePathFromId(it)
            val localFile = File(path)
            // A zero-length local file is treated as missing and falls back to the network URL.
            if (localFile.exists() && localFile.length() > 0) {
                Glide.with(imgIv).load(localFile)
                    .into(imgIv)
            } else {
                val url = ResUrlGeneratorHelper.getServiceUrl(it)
                Glide.with(imgIv).load(url)
                    .into(imgIv)
            }
        }
    }
}
