/*
 * Shows a bottom share sheet whose channels appear as a grid of logo-and-label tiles; tapping one
 * passes its AppInfo and the callback to shareUiHelper and closes the sheet. Channel ids come from
 * setShareChannels, or default to 0 and 1 during afterViewsInflate when none were set.
 * rebuildActivityList turns the ids into AppInfo entries, and layoutActivities builds the grid
 * with columnCount columns. The arguments bundle controls the title, the cancel label and whether
 * cancel shows. Subclasses can swap the layout and the cancel label through getLayoutId and
 * updateCancelText.
 */
package com.vallenix.android.zebraenglish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zensazo.android.common.injector.ViewId;
import com.zebra.curry.resources.LangUtils;
import com.zebra.service.share.ShareServiceApi;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfoProvider;
import unnamed.BaseShareDialog;
import unnamed.CommonColors;
import unnamed.CommonDimens;
import unnamed.CommonStrings;
import unnamed.DimensionUtils;
import unnamed.ShareLayoutIds;
import unnamed.ShareStyles;
import unnamed.StringUtil;

public class ShareDialog extends BaseShareDialog {

    @ViewId(resName = "container_bg")
    protected LinearLayout containerBg;

    @ViewId(resName = "text_title")
    protected TextView titleView;

    @ViewId(resName = "container_activities")
    protected LinearLayout activityContainer;

    @ViewId(resName = "text_cancel")
    protected TextView cancelText;

    @ViewId(resName = "divider")
    protected View divider;

    public BaseShareDialog.ShareCallback listener;
    /**
     * Null until setShareChannels or ensureDefaultShareChannels sets it; rebuildActivityList
     * iterates it directly.
     */
    public List<Integer> shareChannels;
    /**
     * Two columns use the larger label style; more than two switch to the smaller one in
     * layoutActivities.
     */
    public int columnCount = 2;

    public final AppInfoProvider shareUiHelper = ShareServiceApi.INSTANCE.getShareUiHelper();

    /**
     * Reads the AppInfo that layoutActivities stored as each tile's tag; dismissAllowingStateLoss
     * closes the sheet even when no listener is set and even if state was already saved.
     */
    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                AppInfoProvider.AppInfo tag = (AppInfoProvider.AppInfo) v.getTag();
                shareUiHelper.updateApp(tag, listener);
            }
            dismissAllowingStateLoss();
        }
    };

    @Override
    public final int getDialogStyle() {
        return ShareStyles.Share_Theme_Dialog;
    }

    public int getLayoutId() {
        return ShareLayoutIds.dialog_share;
    }

    @NonNull
    @Override
    public final Dialog innerCreateDialog(Bundle savedInstanceState) {
        // Takes the layout from getLayoutId so a subclass gets its own content; gravity bottom
        // pins the window to the screen's lower edge.
        Dialog dialog = new Dialog(getActivity(), ShareStyles.Share_Theme_Dialog);
        dialog.setContentView(LayoutInflater.from(getActivity()).inflate(getLayoutId(), null));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public void updateCancelText() {
        // The cancel label comes from the ShareDialog.cancel_text argument if present, else from
        // the localized default; a missing cancelText view just skips the update.
        String cancel = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            cancel = bundle.getString("ShareDialog.cancel_text");
        }
        if (cancel == null) {
            cancel = LangUtils.f(CommonStrings.zebra_common_cancel);
        }
        if (cancelText != null) {
            cancelText.setText(cancel);
        }
    }

    @Override
    public void afterViewsInflate(final Dialog dialog) {
        super.afterViewsInflate(dialog);

        // Defaults must be in place before rebuildActivityList, which iterates shareChannels and
        // would fail on null.
        ensureDefaultShareChannels();

        shareUiHelper.requestPermissions(shareUiHelper.getSelectedPackages(), getActivity());

        rebuildActivityList();

        Bundle bundle = getArguments();
        // The title shows only for a non-empty ShareDialog.title argument; without it, the
        // container's padding is cleared instead.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("ShareDialog.title"))) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(getArguments().getString("ShareDialog.title"));
        } else {
            containerBg.setPadding(0, 0, 0, 0);
        }

        // When ShareDialog.hide_cancel is true, both the divider and the cancel label are hidden;
        // otherwise the label gets its text and click handler.
        if (bundle != null && bundle.getBoolean("ShareDialog.hide_cancel")) {
            divider.setVisibility(View.GONE);
            cancelText.setVisibility(View.GONE);
        } else {
            updateCancelText();
            if (cancelText != null) {
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The onCancel called here is the override below, so the callback receives
                        // onShareCancelled after the dismiss.
                        dismiss();
                        onCancel();
                    }
                });
            }

            divider.setVisibility(View.VISIBLE);
            cancelText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setShareCallback(@NonNull BaseShareDialog.ShareCallback l) {
        this.listener = l;
    }

    @Override
    public final void setShareChannels(@NonNull ArrayList<Integer> shareChannels) {
        this.shareChannels = shareChannels;
        // The column count follows the channel count: 1 or 2 channels give 2 columns, 3 or more
        // give 3. The grid rebuilds at once if activityContainer is bound, else in afterViewsInflate.
        if (shareChannels.size() <= 2) {
            this.columnCount = 2;
        } else {
            this.columnCount = 3;
        }
        if (activityContainer != null) {
            rebuildActivityList();
        }
    }

    @Override
    public final void onCancel() {
        super.onCancel();
        if (this.listener != null) {
            this.listener.onShareCancelled();
        }
    }

    public void rebuildActivityList() {
        // Clearing first keeps repeated rebuilds, such as one from setShareChannels after binding,
        // from stacking a second grid.
        activityContainer.removeAllViews();
        ArrayList<AppInfoProvider.AppInfo> appList = new ArrayList<>();
        for (int s : shareChannels) {
            AppInfoProvider.AppInfo info = shareUiHelper.getAppById(s);
            // Channel id 1 keeps its logo but has its display name replaced with the localized
            // zebra_common_wechat_moment string.
            if (s == 1) {
                String wechatMomentName = LangUtils.f(CommonStrings.zebra_common_wechat_moment);
                info.displayName = wechatMomentName;
            }
            appList.add(info);
        }
        layoutActivities(appList);
    }

    public void ensureDefaultShareChannels() {
        // Only a null list is replaced; an empty list stays empty, giving two columns and no
        // tiles.
        if (shareChannels == null) {
            ArrayList<Integer> shareChannels = new ArrayList<>();
            this.shareChannels = shareChannels;
            shareChannels.add(0);
            shareChannels.add(1);
        }
    }

    public void layoutActivities(@NonNull ArrayList<AppInfoProvider.AppInfo> appList) {
        activityContainer.setPadding(0, DimensionUtils.dpToPx(18), 0, 0);

        // Two columns use text_14, text_006 and a 10 dp label gap; three columns use text_12,
        // text_007 and 12 dp.
        int labelSize = CommonDimens.text_14;
        int labelColor = CommonColors.text_006;
        int labelMargin = 10;
        if (columnCount > 2) {
            labelSize = CommonDimens.text_12;
            labelColor = CommonColors.text_007;
            labelMargin = 12;
        }

        Context context = getActivity();

        final ViewGroup activityContainer = this.activityContainer;
        final int columnCount = this.columnCount;
        final View.OnClickListener clickListener = itemClickListener;

        // Each call adds a new ConstraintLayout to the container, which is why rebuildActivityList
        // clears it first.
        ConstraintLayout layout = new ConstraintLayout(context);
        activityContainer.addView(layout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ArrayList<View> itemViews = new ArrayList<>();

        for (int i = 0, size = appList.size(); i < size; i++) {
            final AppInfoProvider.AppInfo appInfo = appList.get(i);
            final String name = appInfo.displayName;

            // Each tile is a vertical LinearLayout holding a 58 dp logo, then a centered label
            // only when the name has text, with 13 dp of bottom padding.
            LinearLayout container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);

            ImageView logoView = new ImageView(context);
            logoView.setImageResource(appInfo.logoId);
            container.addView(logoView,
                    new LinearLayout.LayoutParams(DimensionUtils.dpToPx(58), DimensionUtils.dpToPx(58)));

            if (StringUtil.hasText(name)) {
                TextView textView = new TextView(context);
                DimensionUtils.setTextSizeRes(textView, labelSize);
                textView.setTextColor(context.getResources().getColor(labelColor));
                textView.setText(name);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, DimensionUtils.dpToPx(labelMargin), 0, 0);
                container.addView(textView, params);
            }

            container.setPadding(0, 0, 0, DimensionUtils.dpToPx(13));
            container.setGravity(Gravity.CENTER_HORIZONTAL);
            // Tiles need generated ids because the constraints below refer to neighbours by id;
            // the tag carries the AppInfo to itemClickListener.
            container.setId(View.generateViewId());
            container.setTag(appInfo);
            container.setOnClickListener(clickListener);

            itemViews.add(container);
            layout.addView(container, new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        }

        // Lay the items out in a grid: the first row is a horizontal chain, later items sit below the item one row up.
        for (int i = 0, s = itemViews.size(); i < s; i++) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) itemViews.get(i).getLayoutParams();
            // Example with columnCount 3 and five tiles: tile 0 starts at the parent and opens a
            // spread chain to tile 1, tile 1 links tiles 0 and 2, and tile 2 ends at the parent.
            // Tiles 3 and 4 sit under tiles 0 and 1 and share their start edges.
            if (i < columnCount) {
                if (i == 0) {
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD;
                    // A single tile is constrained to both parent edges, so it centers
                    // horizontally.
                    if (i < s - 1) {
                        params.endToStart = itemViews.get(i + 1).getId();
                    } else {
                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    }
                } else {
                    // The last column closes the chain at the parent's end edge.
                    if (i + 1 == columnCount) {
                        params.topToTop = itemViews.get(i - 1).getId();
                        params.startToEnd = itemViews.get(i - 1).getId();
                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    } else {
                        params.topToTop = itemViews.get(i - 1).getId();
                        params.startToEnd = itemViews.get(i - 1).getId();
                        // With fewer tiles than columns, for instance two tiles in three columns,
                        // the last tile ends the chain at the parent instead.
                        if (i < s - 1) {
                            params.endToStart = itemViews.get(i + 1).getId();
                        } else {
                            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                        }
                    }
                }
            } else {
                params.topToBottom = itemViews.get(i - columnCount).getId();
                params.startToStart = itemViews.get(i - columnCount).getId();
            }
            // Tying the last tile to the parent's bottom gives the wrap-content grid a bottom
            // edge.
            if (i == s - 1) {
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            // Writing the params back requests a new layout with the added constraints.
            itemViews.get(i).setLayoutParams(params);
        }
    }
}
