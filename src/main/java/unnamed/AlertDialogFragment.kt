/*
 * Builds a confirm/cancel alert dialog from a view binding, where subclasses supply the title,
 * message, gravity and button colours by overriding the open getters. createView inflates the
 * binding, and setupDialog then reads it, so createView must run first. Each view is shown or
 * hidden depending on whether its getter returns text. Button shapes and the divider depend on
 * which of the two button texts are present. On confirm, the dialog sends a synchronous local
 * broadcast carrying its class name, sender hash and arguments, and only then runs the base
 * confirm.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorRes
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.vallenix.android.zebraenglish.dialog.BaseCommonDialog
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.zebraui.databinding.AioralDialogAlertBinding

@DialogMarker
open class AlertDialogFragment : BaseCommonDialog() {
    /**
     * This is assigned only in createView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AioralDialogAlertBinding

    /**
     * The layoutResId argument is ignored, and the layout always comes from the generated binding.
     */
    override fun createView(inflater: LayoutInflater, layoutResId: Int): View {
        binding = AioralDialogAlertBinding.inflate(inflater)

        return binding.root
    }

    override fun setupDialog(dialog: Dialog) = with(binding) {
        // A tap on the dimmed root cancels the dialog. Setting a null listener on the container
        // still makes it clickable in Android, which keeps taps inside the card from reaching the
        // root.
        if (cancelable()) {
            dialogRoot.setOnClickListener { dialog.cancel() }
            ytkfdialogContainer.setOnClickListener(null)
        }
        // A null title hides the title view entirely rather than leaving it blank.
        getTitle()?.let {
            ytkfdialogTitle.text = it
            ytkfdialogTitle.visible()
        } ?: run {
            ytkfdialogTitle.gone()
        }
        // The message scrolls inside its own TextView, and its alignment comes from getGravity().
        getMessage()?.let {
            DimensionUtils.setTextStyle(ytkfdialogDesc, R.style.text_16)
            ytkfdialogDesc.movementMethod = ScrollingMovementMethod.getInstance()
            ytkfdialogDesc.text = it
            ytkfdialogDesc.gravity = getGravity()
            ytkfdialogDesc.visible()
        } ?: run {
            ytkfdialogDesc.gone()
        }
        // The divider appears only when both buttons have text, for example OK "Yes" with cancel
        // "No"; if cancel is null, the divider and the negative button are both gone.
        dividerMiddle.visibility = if (getOkText().isNullOrEmpty() || getCancelText().isNullOrEmpty()) View.GONE else View.VISIBLE
        btnPositive.visibility = if (getOkText().isNullOrEmpty()) View.GONE else View.VISIBLE
        btnNegative.visibility = if (getCancelText().isNullOrEmpty()) View.GONE else View.VISIBLE
        // When both buttons are present they get left and right shapes; when only one is present,
        // the visible button gets the full-width selector.
        if (!getOkText().isNullOrEmpty()) {
            btnNegative.setBackgroundResource(R.drawable.selector_common_dialog_btn_left)
        } else {
            btnNegative.setBackgroundResource(R.drawable.selector_common_dialog_btn)
        }
        if (!getCancelText().isNullOrEmpty()) {
            btnPositive.setBackgroundResource(R.drawable.selector_common_dialog_btn_right)
        } else {
            btnPositive.setBackgroundResource(R.drawable.selector_common_dialog_btn)
        }
        // If the override returns an unusable resource id, the default colour is used instead.
        // That default is resolved even when the override succeeds.
        val cancelColor = runCatching {
            resources.getColor(getNegativeButtonTextColorRes())
        }.getOrDefault(resources.getColor(R.color.text_006))
        btnNegative.setTextColor(cancelColor)
        val okColor = runCatching {
            resources.getColor(getPositiveButtonTextColorRes())
        }.getOrDefault(resources.getColor(R.color.global_zebra))
        btnPositive.setTextColor(okColor)
    }

    open fun getTitle(): String? {
        return null
    }

    open fun getMessage(): String? {
        return null
    }

    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    @ColorRes
    open fun getNegativeButtonTextColorRes(): Int = R.color.text_006

    @ColorRes
    open fun getPositiveButtonTextColorRes(): Int = R.color.global_zebra

    /**
     * sendBroadcastSync runs the matching receivers on this thread before super.confirm(), so
     * listeners see the click before the base dialog handles it.
     */
    override fun confirm() {
        // 广播，通知到自己注册的broadcastsenderhashcode callback
        val senderHash = broadcastSenderHash
        val dialogClass = this::class.java
        val intent = Intent("DIALOG_BUTTON_CLICKED")
        intent.putExtra("DIALOG_CLASS", dialogClass.name)
        intent.putExtra("broadcast_handler_hash", senderHash)
        intent.putExtra("args", arguments)
        LocalBroadcastManager.getInstance(hostActivity).sendBroadcastSync(intent)
        super.confirm()
    }
}
