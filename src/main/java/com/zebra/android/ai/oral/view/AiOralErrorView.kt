/*
 * Shows an error in one of two forms: a full-area message with one button (normal style), or a
 * rounded dialog with an optional title, warning icon, scrollable content and a button (dialog
 * style). The constructor inflates the HD or regular layout based on DeviceUtils.isHd(), then
 * rounds errorBtn and dialogContainer. setNormalStyle and setDialogStyle each fill their own
 * container, wire the click callback, show that container and hide the other, so the style called
 * last decides what is on screen.
 */
package com.zebra.android.ai.oral.view

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.setRoundCorners
import com.vallenix.android.zebraenglish.util.ui.viewById
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.android.ai.oral.R
import com.zebra.android.ai.oral.databinding.AiOralErrorLayoutBinding
import com.zebra.android.ai.oral.databinding.AiOralErrorLayoutHdBinding
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.ui.button.ZButton
import com.zebra.android.ui.button.setOnClick
import unnamed.dp

class AiOralErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds errorDescTv and errorBtn and is made visible only by setNormalStyle.
     */
    private val normalContainer by viewById<ConstraintLayout>(R.id.normalContainer)

    private val errorDescTv by viewById<TextView>(R.id.errorDesc)

    private val errorBtn by viewById<ZButton>(R.id.errorBtn)

    /**
     * Holds the title, warning icon, content and dialogBtn and is made visible only by
     * setDialogStyle.
     */
    private val dialogContainer by viewById<ConstraintLayout>(R.id.dialogContainer)

    private val dialogContentTv by viewById<TextView>(R.id.dialogContentTv)

    private val dialogTitleTv by viewById<TextView>(R.id.dialogTitleTv)

    private val warningIcon by viewById<ImageView>(R.id.warningIcon)

    private val dialogBtn by viewById<ZButton>(R.id.dialogBtn)

    val backgroundIv by viewById<ImageView>(R.id.background)

    var retryAble = false

    init {
        // The HD layout gives errorBtn a larger corner radius (24 instead of 16). Every view
        // looked up by id comes from whichever layout is inflated here.
        if (DeviceUtils.isHd()) {
            AiOralErrorLayoutHdBinding.inflate(LayoutInflater.from(context), this)
            setRoundCorners(24, errorBtn)
        } else {
            AiOralErrorLayoutBinding.inflate(LayoutInflater.from(context), this)
            setRoundCorners(16, errorBtn)
        }
        // An empty listener still makes the whole view clickable, so taps on blank areas stop here
        // instead of reaching the views underneath.
        setOnClickListener {  }
        // Lets long dialog content scroll inside its TextView instead of being cut off.
        dialogContentTv.movementMethod = ScrollingMovementMethod.getInstance()
        setRoundCorners(12, dialogContainer)
    }

    fun setDialogStyle(
        title: String?,
        content: String?,
        buttonDesc: String?,
        onClick: () -> Unit
    ) {
        dialogTitleTv.text = if(title.isNullOrEmpty()) "" else title
        dialogContentTv.text = if (content.isNullOrEmpty()) "" else content
        dialogBtn.text = if(buttonDesc.isNullOrEmpty()) "" else buttonDesc
        // The warning icon follows the title, so both are hidden when title is null or empty. The
        // content is hidden by its own check on the next lines.
        warningIcon.isGone = title.isNullOrEmpty()
        dialogTitleTv.isGone = title.isNullOrEmpty()
        dialogContentTv.isGone = content.isNullOrEmpty()
        dialogBtn.setOnClick {
            onClick()
        }
        // This step must come after the visibility lines above, because the button width depends
        // on whether the content is visible. On HD a width of 0 is ConstraintLayout's
        // match-constraint, so the button stretches between its constraints when content is shown.
        // With no content the button falls back to 164.dp on both layouts.
        if (DeviceUtils.isHd()) {
            (dialogBtn.layoutParams as LayoutParams).apply {
                width = if (dialogContentTv.isVisible) 0 else 164.dp
                dialogBtn.layoutParams = this
            }
        } else
            (dialogBtn.layoutParams as LayoutParams).apply {
                width = if (dialogContentTv.isVisible) 248.dp else 164.dp
                dialogBtn.layoutParams = this
            }

        normalContainer.gone()
        dialogContainer.visible()
    }

    fun setNormalStyle(
        buttonDesc: String?,
        errorDesc: String?,
        onClick: () -> Unit

    ) {
        errorBtn.text = if (buttonDesc.isNullOrEmpty()) "" else buttonDesc
        errorDescTv.text =
            if (errorDesc.isNullOrEmpty()) "" else errorDesc
        errorBtn.setOnClick {
            onClick()
        }
        normalContainer.visible()
        dialogContainer.gone()
    }
}
