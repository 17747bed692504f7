/*
 * Shows a non-cancelable privacy consent dialog in one of five modes and returns the user's choice
 * to a suspended caller. showUserPrivacyDialog puts the mode in the arguments bundle and suspends
 * until a fragment result arrives under "key.user.privacy.dialog". The mode selects a
 * UserPrivacyDialogConfig, whose texts fill the title, the buttons and a description made of plain
 * text and clickable protocol links. Each button maps the mode to a PrivacyDialogResult, posts it
 * as that fragment result and dismisses the dialog, which resumes the caller. The two child
 * protection modes replace the text-style disagree action with a second button and change sizes
 * and margins.
 */
package com.vallenix.android.zebraenglish.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.dialog.util.showDialogForJava
import com.vallenix.android.zebraenglish.frog.FrogEventLogger
import com.zensazo.android.common.injector.ViewId
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.ui.button.ZButton
import com.zebra.lib.log.tags.BizTag
import com.zebra.lib.log.tags.ContainerTag
import com.zebra.service.privacy.PrivacyServiceApi
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.BaseDialogFragment2
import unnamed.ViewClickBinder
import unnamed.FragmentResultHandler
import unnamed.DimensionUtils
import unnamed.LogFactory
import unnamed.ThrottledClickListener
import unnamed.appendSpan
import unnamed.resumeIfActive
import unnamed.updateConstraints

/**
 * None of the lateinit view fields is assigned in this class. They are read only from
 * afterViewsInflate, and reading one before it is set throws UninitializedPropertyAccessException.
 */
class UserPrivacyDialog : BaseDialogFragment2() {

    @ViewId(resName = "titleTv")
    private lateinit var titleTv: TextView

    /**
     * Scroll container for the description. In child protection modes it gets a 20 dp bottom
     * margin when device child protection is off.
     */
    @ViewId(resName = "descContainer")
    private lateinit var descContainer: ScrollView

    @ViewId(resName = "descTv")
    private lateinit var descTv: TextView

    /**
     * Text-style disagree action for the three consent modes. The child protection modes hide it
     * and use tvDeny instead.
     */
    @ViewId(resName = "tvDisagree")
    private lateinit var tvDisagree: TextView

    /**
     * Shown only in child protection modes. A click yields CHILD_PROTECTION_DENIED in
     * CHILD_PROTECTION and EXIT otherwise.
     */
    @ViewId(resName = "tvDeny")
    private lateinit var tvDeny: ZButton

    @ViewId(resName = "tvAgree")
    private lateinit var tvAgree: ZButton

    /**
     * Always false. Only the button handlers post the fragment result the caller waits on, so a
     * dismissal without a button press could leave the caller suspended.
     */
    override fun cancelable(): Boolean {
        return false
    }

    /**
     * Read once from the arguments. A missing value, or one that is not a UserPrivacyDialogMode,
     * falls back to FIRST_LAUNCH, so a dialog created without arguments shows the first-launch
     * texts.
     */
    val mode: UserPrivacyDialogMode by lazy {
        arguments?.getSerializable("UserPrivacyDialog.mode") as? UserPrivacyDialogMode
            ?: UserPrivacyDialogMode.FIRST_LAUNCH
    }

    /**
     * Maps each mode one to one onto a config. The when has no else branch, so a new mode does not
     * compile until it is given a config here.
     */
    val config: UserPrivacyDialogConfig by lazy {
        when (mode) {
            UserPrivacyDialogMode.FIRST_LAUNCH -> UserPrivacyDialogConfig.FIRST_LAUNCH
            UserPrivacyDialogMode.PROTOCOL_UPDATED -> UserPrivacyDialogConfig.PROTOCOL_UPDATED
            UserPrivacyDialogMode.SECOND_CONFIRM -> UserPrivacyDialogConfig.SECOND_CONFIRM
            UserPrivacyDialogMode.CHILD_PROTECTION -> UserPrivacyDialogConfig.CHILD_PROTECTION
            UserPrivacyDialogMode.CHILD_PROTECTION_WITH_GUARDIAN -> UserPrivacyDialogConfig.CHILD_PROTECTION_WITH_GUARDIAN
        }
    }

    override fun innerCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.YtkFDialog_Theme_Dialog)
        dialog.setContentView(R.layout.user_privacy_dialog_layout)
        return dialog
    }

    /**
     * Fills the texts from config, builds the linked description, adjusts the layout for child
     * modes and wires the three buttons. The dialog's context is the one every link span later
     * passes to the protocol helper.
     */
    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        val context = dialog.context

        titleTv.text = config.title
        // Without LinkMovementMethod, taps never reach the ClickableSpans and the protocol links
        // stay inert text.
        descTv.movementMethod = LinkMovementMethod.getInstance()

        // Pieces are appended in a fixed order: start text, register, privacy, abstract, child
        // protocol, end text. Empty pieces are skipped, so a config with only descStart and
        // privacyProtocol gives that text followed by a single link.
        val spanString = SpannableStringBuilder().apply {
            if (config.descStart.isNotEmpty()) {
                append(config.descStart)
            }
            if (config.registerProtocol.isNotEmpty()) {
                appendSpan(config.registerProtocol, ProtocolClickSpan(context) {
                    PrivacyServiceApi.getUserProtocolHelper().openUserRegisterProtocol(it)
                })
            }
            if (config.privacyProtocol.isNotEmpty()) {
                appendSpan(config.privacyProtocol, ProtocolClickSpan(context) {
                    PrivacyServiceApi.getUserProtocolHelper().openUserPrivacyProtocol(it)
                })
            }
            if (config.privacyAbstract.isNotEmpty()) {
                appendSpan(config.privacyAbstract, ProtocolClickSpan(context) {
                    PrivacyServiceApi.getUserProtocolHelper().openUserPrivacyAbstract(it)
                })
            }
            if (config.childProtocol.isNotEmpty()) {
                appendSpan(config.childProtocol, ProtocolClickSpan(context) {
                    PrivacyServiceApi.getUserProtocolHelper().openChildPrivacyProtocol(it)
                })
            }
            if (config.descEnd.isNotEmpty()) {
                append(config.descEnd)
            }
        }
        // The builder is copied into an immutable SpannedString, which keeps the click spans.
        descTv.text = SpannedString(spanString)

        descTv.setTextColor(
            when (mode) {
                UserPrivacyDialogMode.FIRST_LAUNCH,
                UserPrivacyDialogMode.PROTOCOL_UPDATED,
                UserPrivacyDialogMode.SECOND_CONFIRM -> Color.parseColor("#FF222222")
                else -> Color.parseColor("#99222222")
            }
        )

        // tvDisagree gets its text even in child modes, where it is hidden just below.
        tvAgree.text = config.agree
        tvDisagree.text = config.disAgree

        // The three consent modes keep the layout as inflated. Child modes show tvDeny with the
        // same disagree text in place of tvDisagree and give both buttons a 40 dp height.
        when (mode) {
            UserPrivacyDialogMode.FIRST_LAUNCH,
            UserPrivacyDialogMode.PROTOCOL_UPDATED,
            UserPrivacyDialogMode.SECOND_CONFIRM -> {
                // do nothing
            }
            else -> {
                tvDeny.text = config.disAgree
                tvDeny.visibility = View.VISIBLE
                tvDisagree.visibility = View.GONE

                tvDeny.setLayoutHeight(DimensionUtils.dp2px(40f))
                tvAgree.setLayoutHeight(DimensionUtils.dp2px(40f))

                // Extra spacing applies only when device child protection is off: 20 dp below the
                // description, 16 dp at the start of tvDeny and 16 dp at the end of tvAgree.
                if (!DeviceUtils.isChildProtectionEnabled()) {
                    descContainer.updateConstraints { v ->
                        this.setMargin(v.id, ConstraintSet.BOTTOM, DimensionUtils.dp2px(20f))
                    }
                    tvDeny.updateConstraints { v ->
                        this.setMargin(v.id, ConstraintSet.START, DimensionUtils.dp2px(16f))
                    }
                    tvAgree.updateConstraints { v ->
                        this.setMargin(v.id, ConstraintSet.END, DimensionUtils.dp2px(16f))
                    }
                }
            }
        }

        // 根据Dialog调用入口处理，不直接退出
        tvDeny.setOnClickListener(ThrottledClickListener(100L) {
            LogFactory.getLogger(BizTag.Privacy, ContainerTag.NativeContainer).log("user click deny")
            // tvDeny is visible only in child modes, so the else branch in practice covers
            // CHILD_PROTECTION_WITH_GUARDIAN, which is reported as EXIT.
            val result = when (mode) {
                UserPrivacyDialogMode.CHILD_PROTECTION -> PrivacyDialogResult.CHILD_PROTECTION_DENIED
                else -> PrivacyDialogResult.EXIT
            }
            // This key must match the one given to FragmentResultHandler and the one read back in
            // showUserPrivacyDialog, or the suspended caller never resumes.
            parentFragmentManager.setFragmentResult(
                "key.user.privacy.dialog",
                bundleOf("key.user.privacy.dialog" to result)
            )
            // The caller resumes through its FragmentResultHandler when the result above is set,
            // not through this dismissal.
            dismiss()
        })

        tvAgree.setOnClickListener(ThrottledClickListener(100L) {
            LogFactory.getLogger(BizTag.Privacy, ContainerTag.NativeContainer).log("user click agree")
            FrogEventLogger.logEvent("/click/ZebraUserAgreement/agree")
            // Tags the broadcast with this class name and the base class's broadcastSenderHash.
            // sendBroadcastSync runs the registered receivers before this handler goes on to post
            // the result.
            val broadcastSenderHash = this@UserPrivacyDialog.broadcastSenderHash
            val intent = Intent("DIALOG_BUTTON_CLICKED").apply {
                this.putExtra("DIALOG_CLASS", UserPrivacyDialog::class.java.name)
                this.putExtra("broadcast_handler_hash", broadcastSenderHash)
            }
            LocalBroadcastManager.getInstance(this@UserPrivacyDialog.hostActivity)
                .sendBroadcastSync(intent)
            // Exhaustive over all five modes, unlike the deny and disagree handlers, which use
            // else branches.
            val result = when (mode) {
                UserPrivacyDialogMode.FIRST_LAUNCH, UserPrivacyDialogMode.PROTOCOL_UPDATED, UserPrivacyDialogMode.SECOND_CONFIRM -> PrivacyDialogResult.PRIVACY_AGREED
                UserPrivacyDialogMode.CHILD_PROTECTION -> PrivacyDialogResult.CHILD_PROTECTION_QUALIFIED
                UserPrivacyDialogMode.CHILD_PROTECTION_WITH_GUARDIAN -> PrivacyDialogResult.CHILD_PROTECTION_GUARDIAN_ACCEPTED
            }
            // Unlike the other buttons, agree posts its result from a main-dispatcher coroutine.
            // The isAdded check skips both the result and dismiss if the fragment has been
            // detached by then, because parentFragmentManager throws when the fragment is not
            // attached.
            lifecycleScope.launch(Dispatchers.Main) {
                if (!isAdded) {
                    return@launch
                }
                parentFragmentManager.setFragmentResult(
                    "key.user.privacy.dialog",
                    bundleOf("key.user.privacy.dialog" to result)
                )
                dismiss()
            }
        })

        tvDisagree.setOnClickListener(ThrottledClickListener(100L) {
            LogFactory.getLogger(BizTag.Privacy, ContainerTag.NativeContainer).log("user click exit")
            FrogEventLogger.logEvent("/click/ZebraUserAgreement/exit")

            // tvDisagree is visible only in the consent modes. SECOND_CONFIRM maps to EXIT, while
            // FIRST_LAUNCH and PROTOCOL_UPDATED map to PRIVACY_DISAGREED.
            val result = when {
                mode == UserPrivacyDialogMode.SECOND_CONFIRM -> PrivacyDialogResult.EXIT
                else -> PrivacyDialogResult.PRIVACY_DISAGREED
            }
            parentFragmentManager.setFragmentResult(
                "key.user.privacy.dialog",
                bundleOf("key.user.privacy.dialog" to result)
            )
            dismiss()
        })

        // Logged once per inflation, after all listeners are in place.
        FrogEventLogger.logEvent("/event/ZebraUserAgreement/enter")
    }

    /**
     * Link span that runs its callback with the context it was built with, not the tapped
     * widget's, and shares the click throttle kept in ViewClickBinder.lastClickTime.
     */
    class ProtocolClickSpan(private val context: Context, private val onClickSpan: (Context) -> Unit) : ClickableSpan() {
        /**
         * Resolved once at construction, so each span keeps the color from the context it was
         * created with.
         */
        private val linkColor = context.resources.getColor(R.color.global_blue10)

        override fun onClick(widget: View) {
            // Ignore clicks that follow the previous one within 100 ms
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // ViewClickBinder.lastClickTime is shared, so a tap within 100 ms of any earlier accepted
            // click is dropped. The time only moves on accepted clicks: taps at 0, 60 and 120 ms
            // keep only the ones at 0 and 120.
            val isFastClick = elapsedRealtime - ViewClickBinder.lastClickTime < 100L
            if (!isFastClick) {
                ViewClickBinder.lastClickTime = elapsedRealtime
            }
            if (isFastClick) {
                return
            }
            onClickSpan(context)
        }

        /**
         * Replaces the default link look: no underline, and linkColor instead of the paint's link
         * color.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = linkColor
        }
    }

    companion object {
        /**
         * Shows the dialog under the tag "UserPrivacyDialog:<mode>", with the mode in its
         * arguments, and suspends until the handler sees a result under "key.user.privacy.dialog".
         * The handler passes the result bundle to the coroutine through resumeIfActive.
         */
        suspend fun FragmentActivity.showUserPrivacyDialog(mode: UserPrivacyDialogMode): PrivacyDialogResult {
            val result = suspendCancellableCoroutine<Bundle> { coroutine ->
                showDialogForJava(
                    supportFragmentManager,
                    UserPrivacyDialog::class.java,
                    this,
                    "UserPrivacyDialog:${mode}",
                    false,
                    bundleOf("UserPrivacyDialog.mode" to mode),
                    FragmentResultHandler(this, "key.user.privacy.dialog") { _, bundle ->
                        coroutine.resumeIfActive(bundle)
                    }
                )
            }
            // Every result posted by the three buttons stores a PrivacyDialogResult under this
            // key, so the cast holds for them.
            return result.getSerializable("key.user.privacy.dialog") as PrivacyDialogResult
        }

        /**
         * Serializable so it can go into bundleOf. Which value arrives depends on mode and button;
         * for example, agree in CHILD_PROTECTION_WITH_GUARDIAN gives
         * CHILD_PROTECTION_GUARDIAN_ACCEPTED.
         */
        enum class PrivacyDialogResult: Serializable {
            PRIVACY_AGREED,
            PRIVACY_DISAGREED,
            EXIT,
            CHILD_PROTECTION_QUALIFIED,
            CHILD_PROTECTION_DENIED,
            CHILD_PROTECTION_GUARDIAN_ACCEPTED
        }
    }
}
