/*
 * Shows a certificate image in a share dialog, with one green button for each enabled share
 * channel. ensureDefaultShareChannels supplies channel 1 when no channels are set.
 * rebuildActivityList clears the button container and turns the channel ids into enabled AppInfo
 * entries from AppInfoRegistry. It then hands them to layoutActivities, which adds one styled
 * button for each entry. Tapping the outer container closes the dialog.
 */
package com.vallenix.android.zebraenglish.episode.dialog

import android.app.Dialog
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.dialog.ShareDialog
import com.zensazo.android.common.injector.ViewId
import com.zebra.curry.resources.LangUtils
import unnamed.AppInfoProvider.AppInfo
import unnamed.AppInfoRegistry
import unnamed.CollectionHelper
import unnamed.DimensionUtils
import java.io.File

class CertificateDialog : ShareDialog() {
    @ViewId(resName = "image_share")
    private lateinit var shareImage: ImageView
    @ViewId(resName = "container")
    private lateinit var container: ViewGroup

    override fun rebuildActivityList() {
        activityContainer.removeAllViews()

        // Each id maps to the first registry entry with that id, or null if none exists or it is
        // disabled. mapNotNullTo then drops the nulls, so ids [1, 7] with 7 unknown give a
        // one-item list in shareChannels order.
        @Suppress("NAME_SHADOWING") val shareChannels = shareChannels
                ?.map { channelId -> AppInfoRegistry.appInfos.iterator().asSequence().find { channelId == it.id }?.takeIf { it.enabled } }
                ?.mapNotNullTo(ArrayList<AppInfo>()) {
                    it?.also { appInfo ->
                        // Channel 1 is labelled as sharing to the friends circle
                        if (appInfo.id == 1) {
                            appInfo.displayName = LangUtils.getString(R.string.zebrashare_share_to_friends_circle)
                        }
                    }
                }

        // A null channel list leaves the container with no buttons at all.
        if (shareChannels != null) {
            layoutActivities(shareChannels)
        }
    }

    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        (arguments?.getString("image_path"))?.let {
            shareImage.setImageURI(Uri.fromFile(File(it)))
        }
        // A tap anywhere on the outer container dismisses the dialog.
        container.setOnClickListener { dismiss() }
    }

    override fun getLayoutId(): Int {
        return R.layout.episode_dialog_certificate
    }

    override fun ensureDefaultShareChannels() {
        // The default is used only when the list is null, so an empty list set earlier stays empty
        // and yields no buttons.
        if (shareChannels == null) {
            shareChannels = CollectionHelper.singletonList(1)
        }
    }

    override fun layoutActivities(activities: ArrayList<AppInfo>) {
        activities.forEach {
            val textView = TextView(context).apply {
                text = it.displayName
                context?.resources?.let { resources -> setTextColor(resources.getColor(R.color.text_005)) }
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                gravity = Gravity.CENTER
                setBackgroundResource(R.drawable.picbook_shape_bg_green_button)
                compoundDrawablePadding = DimensionUtils.dpToPx(5)
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.episode_icon_wechat_timeline_white, 0, 0, 0)
                setPadding(DimensionUtils.floatDpToPx(40f), 0, DimensionUtils.floatDpToPx(40f), 0)
                // The tag holds this button's AppInfo, and every button shares the one
                // itemClickListener.
                tag = it
                setOnClickListener(itemClickListener)
            }
            // Each button is as wide as its text plus 40dp of padding on each side, and 45dp high.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DimensionUtils.dpToPx(45))
            activityContainer.addView(textView, params)
        }
        container.requestLayout()
    }
}
