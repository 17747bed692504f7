/*
 * Shows a themed alert with an optional title, an optional description and up to two buttons,
 * whose texts come from overridable getters. A null text hides the matching view. When only one
 * button remains, the middle divider is hidden and that button gets the full-width background.
 * setUpDialogViews sets the layout and applyTheme sets the colours, and both pick button
 * backgrounds by the same null checks so they agree. A button click is sent as a synchronous local
 * broadcast, and then the dialog closes.
 */
package com.zensazo.android.common.fdialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zensazo.android.common.injector.ViewId;
import com.zensazo.android.common.theme.ThemePlugin;

import unnamed.ButtonDialogFragment;
import unnamed.ColorIds;
import unnamed.DimensionUtils;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.TextSizeIds;

public class AlertDialog extends ButtonDialogFragment {

    @ViewId(resName = "ytkfdialog_container")
    private View container;
    @ViewId(resName = "btn_negative")
    private TextView btnNegative;
    @ViewId(resName = "btn_positive")
    private TextView btnPositive;
    @ViewId(resName = "ytkfdialog_title")
    private TextView title;
    @ViewId(resName = "ytkfdialog_desc")
    private TextView desc;
    @ViewId(resName = "divider_middle")
    private View dividerMiddle;
    @ViewId(resName = "divider_top")
    private View dividerTop;

    /**
     * Returns null by default, which hides the title; subclasses override this to show one.
     */
    public String getTitleText() {
        return null;
    }

    /**
     * Returns null by default, which hides the description view.
     */
    public String getDescText() {
        return null;
    }

    @Override
    public final void setUpDialogViews(Dialog dialog) {
        String titleText = getTitleText();
        String descText = getDescText();
        String positiveText = getPositiveButtonText();
        String negativeText = getNegativeButtonText();
        
        if (titleText != null) {
            title.setText(titleText);
        } else {
            title.setVisibility(View.GONE);
        }
        
        if (descText != null) {
            // The description uses text size text_13 and gravity 0x3, which is Gravity.LEFT.
            DimensionUtils.setTextSize(desc, TextSizeIds.text_13);
            desc.setText(descText);
            desc.setGravity(0x3);
        } else {
            desc.setVisibility(View.GONE);
        }
        
        // With only one button left, it takes the full-width background
        if (positiveText == null) {
            btnPositive.setVisibility(View.GONE);
            dividerMiddle.setVisibility(View.GONE);
            ThemePlugin.getInstance().applyBackgroundDrawable(DrawableIds.ytkui_selector_common_dialog_btn, btnNegative);
        }
        // If both button texts are null, both buttons and the middle divider are hidden, and no
        // button is left to close the dialog.
        if (negativeText == null) {
            btnNegative.setVisibility(View.GONE);
            dividerMiddle.setVisibility(View.GONE);
            ThemePlugin.getInstance().applyBackgroundDrawable(DrawableIds.ytkui_selector_common_dialog_btn, btnPositive);
        }
    }

    @Override
    public void onButtonClicked() {
        // getArguments() must not be null here; a missing key gives 0, and that value is sent on
        // unchanged.
        int i = getArguments().getInt("broadcast_handler_hash");
        Intent intent = new Intent("DIALOG_BUTTON_CLICKED");
        intent.putExtra("DIALOG_CLASS", this.getClass().getName());
        intent.putExtra("broadcast_handler_hash", i);
        intent.putExtra("args", getArguments());
        // sendBroadcastSync runs the matching receivers before it returns, so they still see the
        // dialog before dismiss() is called.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcastSync(intent);
        dismiss();
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.ytkfdialog_alert;
    }

    @Override
    public final void applyTheme() {
        ThemePlugin.getInstance().applyBackgroundDrawable(DrawableIds.ytkfdialog_shape_common_bg_noborder, container);
        ThemePlugin.getInstance().applyTextColor(title, ColorIds.ytkfdialog_text_00);
        ThemePlugin.getInstance().applyTextColor(desc, ColorIds.ytkfdialog_text_00);
        
        ThemePlugin.getInstance().applyBackgroundColor(ColorIds.ytkui_div_common_dialog_btn, dividerTop);
        ThemePlugin.getInstance().applyBackgroundColor(ColorIds.ytkui_div_common_dialog_btn, dividerMiddle);
        // With both buttons present, the negative button gets the left-corner selector and the
        // positive one the right-corner selector. If one text is null, the other button gets the
        // full-width selector, as in setUpDialogViews.
        if (this.getPositiveButtonText() == null) {
            ThemePlugin.getInstance().applyBackgroundDrawable(DrawableIds.ytkui_selector_common_dialog_btn, btnNegative);
        } else {
            ThemePlugin.getInstance().applyBackgroundDrawable(DrawableIds.ytkui_selector_common_dialog_btn_left, btnNegative);
        }
        ThemePlugin.getInstance().applyTextColor(btnNegative, ColorIds.ytkui_selector_text_common_dialog_btn);
        if (this.getNegativeButtonText() == null) {
            ThemePlugin.getInstance().applyBackgroundDrawable(DrawableIds.ytkui_selector_common_dialog_btn, btnPositive);
        } else {
            ThemePlugin.getInstance().applyBackgroundDrawable(DrawableIds.ytkui_selector_common_dialog_btn_right, btnPositive);
        }
        ThemePlugin.getInstance().applyTextColor(btnPositive, ColorIds.ytkui_selector_text_common_dialog_btn);
    }
}
