/*
 * Shows a full-screen, bottom-aligned, dimmed dialog whose Compose content lets the user pick a
 * share text for the timeline. The caller sets config and onShareInvoked before calling show.
 * onCreate restores a missing config from the JSON under arg_config. When either value is still
 * null, the dialog dismisses itself. onCreateView checks the pair again, so an invalid dialog
 * never renders the picker content.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data.TopicConversationShareConfig
import unnamed.BizLoggable
import unnamed.JsonUtils
import unnamed.ShareLogger
import unnamed.trackUrlWithDefaultTime

/**
 * 话题对话分享到朋友圈的文案选择弹窗。
 */
class TopicConversationShareTextPickerDialog : DialogFragment() {
    /**
     * A plain field that the caller sets before show, so it is null after recreation until
     * onCreate reads it back from the arguments.
     */
    var config: TopicConversationShareConfig? = null
    /**
     * This callback has no copy in the arguments, so after recreation it stays null and the dialog
     * dismisses itself.
     */
    var onShareInvoked: (() -> Unit)? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var config = this.config
        if (config == null) {
            // Any exception while parsing is logged and leaves config null, which leads to the
            // dismiss below.
            val result = runCatching {
                JsonUtils.fromJson(TopicConversationShareConfig::class.java, arguments?.getString("arg_config"))
            }
            val cause = result.exceptionOrNull()
            if (cause != null) {
                BizLoggable.logger(ShareLogger).error(cause, "readConfigFromArguments failed")
            }
            config = result.getOrNull()
        }
        this.config = config
        if (config != null && onShareInvoked != null) {
            // The exposure event is sent only for a dialog that has both values and will show
            // content.
            trackUrlWithDefaultTime(
                "/expose/MomentsSharePanel/enter",
                "from_type" to "practice_home",
                "share_type" to "get_count"
            )
        } else {
            ShareLogger.warn("dismiss invalid dialog onCreate, hasConfig=" + (this.config != null) + ", hasShareCallback=" + (onShareInvoked != null) + ", hasArguments=" + (arguments != null))
            dismissAllowingStateLoss()
        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val safeConfig = this.config
        val safeOnShareInvoked = this.onShareInvoked
        if (safeConfig != null && safeOnShareInvoked != null) {
            return ComposeView(requireContext()).apply {
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    TopicConversationShareTextPickerDialogContent(
                        config = safeConfig,
                        onShare = safeOnShareInvoked,
                        onDismiss = { dismissAllowingStateLoss() }
                    )
                }
            }
        }
        ShareLogger.warn("dismiss invalid dialog onCreateView, hasConfig=" + (safeConfig != null) + ", hasShareCallback=" + (safeOnShareInvoked != null))
        dismissAllowingStateLoss()
        // An empty ComposeView is still returned, because onCreateView must return a non-null
        // View.
        return ComposeView(requireContext())
    }

    public override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(0.7f)
            // -1 is MATCH_PARENT for both width and height, so the window fills the screen and the
            // transparent background lets the 0.7 dim show around the content.
            window.setLayout(-1, -1)
        }
    }
}
