/*
 * Shows a modal dialog that asks the user to accept the registration, privacy and child privacy
 * agreements, each opened through a tappable span. innerCreateDialog inflates the binding that
 * afterViewsInflate later wires up. Agreeing dismisses the dialog and then runs onProtocolAgreed.
 * Every dismissal, whether by agree, close or back, logs an exit event.
 */
package com.vallenix.android.zebraenglish.login.phone

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import com.vallenix.android.zebraenglish.account.biz.databinding.DialogProtocolBinding
import com.zebra.android.common.util.DeviceUtils
import com.zebra.biz.account.BizAccountServiceApi
import com.zebra.service.privacy.PrivacyServiceApi
import unnamed.BaseDialogFragment2
import unnamed.ProtocolSpan
import unnamed.DimensionUtils
import com.vallenix.android.zebraenglish.R
import unnamed.appendSpan
import unnamed.trackUrlWithDefaultTime

class ProtocolDialog : BaseDialogFragment2() {

    /**
     * Assigned in innerCreateDialog; reading it before then throws.
     */
    lateinit var binding: DialogProtocolBinding

    /**
     * Defaults to a no-op, so the caller assigns it before showing the dialog.
     */
    var onProtocolAgreed: () -> Unit = {}

    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        // A tap outside does not close the dialog, but the back key does, and that still reaches
        // onDismiss.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        dialog.window?.apply {
            attributes = attributes.apply {
                // The width is 336dp on tablets and 280dp otherwise, converted to pixels.
                width = DimensionUtils.dpToPx(if (DeviceUtils.isTablet()) 336 else 280)
                gravity = Gravity.CENTER
            }
        }

        val protocolStrBuilder = SpannableStringBuilder()
        protocolStrBuilder.appendSpan("同意 ", ForegroundColorSpan(Color.parseColor("#66222222")))

        protocolStrBuilder.appendSpan(
            "用户注册协议、", ProtocolSpan {
                PrivacyServiceApi.getUserProtocolHelper().openUserRegisterProtocol(it)
            })

        protocolStrBuilder.appendSpan(
            "隐私协议、", ProtocolSpan {
                PrivacyServiceApi.getUserProtocolHelper().openUserPrivacyProtocol(it)
            })

        // The line break puts the child privacy policy on a second line.
        protocolStrBuilder.appendSpan("\n", ForegroundColorSpan(Color.parseColor("#99000000")))

        protocolStrBuilder.appendSpan(
            "儿童隐私政策", ProtocolSpan {
                PrivacyServiceApi.getUserProtocolHelper().openChildPrivacyProtocol(it)
            })

        binding.desc.apply {
            // LinkMovementMethod routes taps on the text to the spans; without it, the protocol
            // links would not respond.
            movementMethod = LinkMovementMethod.getInstance()
            setText(protocolStrBuilder)
            // 去掉点击后的背景颜色
            highlightColor = context.resources.getColor(R.color.transparent)
        }

        binding.agree.setOnClickListener {
            // Because dismiss runs first, the exit event in onDismiss is logged before the
            // agreement callback runs.
            dismiss()
            onProtocolAgreed.invoke()
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        "/expose/LoginPageConfirm/enter".trackUrlWithDefaultTime()
    }

    override fun innerCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding =
            DialogProtocolBinding.inflate(layoutInflater, null, false)
        return Dialog(requireActivity(), R.style.LoginProtocolDialog)
            .apply {
                setContentView(binding.root)
            }
    }

    /**
     * Runs for every way the dialog closes, including after agreeing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The value falls back to -1 when there are no arguments or no channelId.
        val pageFrom = arguments?.getInt(
            "channelId",
            -1
        ) ?: -1
        // phonestatus is 1 only when the pre-login result code equals 103000; any other code gives
        // 0.
        val phoneStatus = if (BizAccountServiceApi.authLoginHelper.preLoginResultCode() == 103000) 1 else 0
        "/click/UncheckedPop/exit".trackUrlWithDefaultTime(
            Pair("pagefrom", pageFrom),
            Pair("phonestatus", phoneStatus)
        )
    }

}
