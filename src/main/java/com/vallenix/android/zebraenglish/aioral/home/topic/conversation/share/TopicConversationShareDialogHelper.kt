/*
 * Shows a share panel with two WeChat entries and reports the chosen platform name to the caller's
 * onDismiss when the panel closes. showShare builds the panel through ShareServiceApi and gives
 * each entry a click action that records its platform name and sets a ShareDismissState flag.
 * ShareViewDelegateWrapper forwards to the default view delegate, reads that same flag, and also
 * styles the panel with a shared translucent backdrop and rounded corners.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.vallenix.android.zebraenglish.newshare.ShareFragment
import com.vallenix.android.zebraenglish.newshare.ui.ShareGridView
import com.zebra.android.common.util.DeviceUtils
import com.zebra.curry.resources.LangUtils
import com.zebra.service.share.ShareServiceApi

import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.DrawableIds
import unnamed.Loader
import unnamed.RoundedOutlineProvider
import unnamed.ShareViewDelegate
import unnamed.StringIds
import unnamed.TaggedName
import unnamed.trackUrlWithDefaultTime

/**
 * 对话分享弹窗封装：展示分享面板 [showShare]。
 */
internal object TopicConversationShareDialogHelper : BizLoggable {
    override val bizTag: BizTag = TaggedName("TopicConversationShareDialogHelper")

    // ============================================================
    // 分享弹窗展示（ShareFragment）
    // ============================================================

    fun showShare(activity: FragmentActivity, onDismiss: ((String?) -> Unit)?) {
        logger().info("showShare start, activity=${activity.javaClass.simpleName}")
        // The exposure event is sent on each call, before the panel is built.
        trackUrlWithDefaultTime("/expose/SharePanel/enter", "from_type" to "practice_home", "share_type" to "get_count")

        val shareFragmentBuilder = ShareServiceApi.createShareFragmentBuilder()
        // This stays null unless an entry is tapped, so onDismiss receives null when the panel
        // closes without a choice.
        var selectedPlatform: String? = null
        // A fresh state object for each call is shared only by this panel's click action and its
        // wrapper, so one panel's tap cannot affect another panel.
        val dismissInvoked = TopicConversationShareDialogHelper.ShareDismissState()

        // 记录所选平台，并让随后的关闭直接执行回调
        val shareCallback: (String) -> Unit = { platform ->
            selectedPlatform = platform
            dismissInvoked.handled = true
        }

        // Each Loader's action is the shared callback, bound to the platform name it was built
        // for.
        val platforms = listOf("WeChat", "WeChatTimeline").mapNotNull { platform ->
            val (text, drawableId) = when (platform) {
                "WeChat" -> LangUtils.getString(StringIds.zebra_common_wechat_friends) to DrawableIds.share_icon_wechat
                "WeChatTimeline" -> LangUtils.getString(StringIds.zebra_common_wechat_moment) to DrawableIds.share_icon_timeline
                else -> return@mapNotNull null
            }
            Loader({ shareCallback(platform) }, text, drawableId)
        }

        shareFragmentBuilder.apply {
            // Both entries go into a single inner list, so the panel gets one group holding the
            // two platforms.
            setShareItems(listOf(platforms))
            setOnDismissListener {
                // This runs on every dismissal, with the recorded platform or with null.
                onDismiss?.invoke(selectedPlatform)
            }
            setShareListener(
                TopicConversationShareDialogHelper.ShareViewDelegateWrapper(
                    delegate = ShareServiceApi.createDefaultShareFragmentViewSupplier(true, true),
                    dismissState = dismissInvoked,
                )
            )
        }
        shareFragmentBuilder.createShareFragment(activity)
    }

    /**
     * 包装默认 [ShareViewDelegate]：设置遮罩与状态栏颜色，并按需为分享卡片加圆角；
     * 已选择平台时关闭不再走默认流程，直接执行回调。
     */
    class ShareViewDelegateWrapper(
        private val delegate: ShareViewDelegate,
        private val dismissState: TopicConversationShareDialogHelper.ShareDismissState,
    ) : ShareViewDelegate() {

        override fun createShareView(): View = delegate.createShareView()

        override fun setShareItems(data: List<List<Loader>>) {
            delegate.setShareItems(data)
        }

        /**
         * The flag is read and then cleared before branching, so a tap short-circuits only the
         * next call; later calls go to the default delegate again.
         */
        override fun setShareCallback(callback: (() -> Unit)?) {
            val handled = dismissState.handled
            dismissState.handled = false
            if (handled) {
                callback!!.invoke()
            } else {
                delegate.setShareCallback(callback)
            }
        }

        override fun onShareReset() {
            delegate.onShareReset()
        }

        override fun onShareReady() {
            delegate.onShareReady()
        }

        /**
         * The fragment is stored before the delegate binds it; the backdrop and the dialog's
         * status bar get the same color so they match.
         */
        override fun bindShareFragment(fragment: ShareFragment) {
            shareFragment = fragment
            delegate.bindShareFragment(fragment)
            val backgroundColor: Int = TopicConversationShareDialogHelper.backgroundColor
            delegate.createShareView().setBackgroundColor(backgroundColor)
            fragment.getDialogWindow()?.setStatusBarColor(backgroundColor)
            // Corners are clipped only where DeviceUtils reports outline clipping support;
            // elsewhere the grid keeps square corners.
            if (DeviceUtils.supportsOutlineClip()) {
                findShareContentView(delegate.createShareView())?.apply {
                    outlineProvider = RoundedOutlineProvider(this)
                    clipToOutline = true
                }
            }
        }

        /**
         * This is a depth-first search in child order that returns the root itself if it is a
         * ShareGridView, otherwise the first one found, or null if there is none.
         */
        private fun findShareContentView(root: View): View? {
            if (root is ShareGridView) {
                return root
            }
            if (root !is ViewGroup) {
                return null
            }
            for (index in 0 until root.childCount) {
                val childContent = findShareContentView(root.getChildAt(index))
                if (childContent != null) {
                    return childContent
                }
            }
            return null
        }
    }

    /**
     * showShare's item taps set this flag, and the wrapper clears it in setShareCallback.
     */
    class ShareDismissState {
        var handled: Boolean = false
    }
    /**
     * Semi-transparent black in ARGB form, used for both the share view background and the status
     * bar.
     */
    val backgroundColor = Color.parseColor("#B3000000")
}
