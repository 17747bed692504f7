/*
 * Shows a cancelable dialog built from the options layout: a title, a divider and a ListView of
 * choices. applyTheme colours the container, the title and the divider view through ThemePlugin.
 * It also builds the list divider by hand, because ListView needs a Drawable rather than a view
 * background.
 */
package com.zensazo.android.common.fdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zensazo.android.common.injector.ViewId;
import com.zensazo.android.common.theme.ThemePlugin;
import com.zensazo.android.common.theme.ThemeResources;

import unnamed.BaseDialogFragment;
import unnamed.ColorIds;
import unnamed.DimenIds;
import unnamed.DimensionUtils;
import unnamed.LayoutIds;
import unnamed.StyleIds;

public class OptionsDialog<T> extends BaseDialogFragment {

    @ViewId(resName = "ytkfdialog_container")
    private View container;
    @ViewId(resName = "ytkfdialog_list_view")
    private ListView listView;
    @ViewId(resName = "ytkfdialog_title_text")
    private TextView titleText;
    @ViewId(resName = "ytkfdialog_background")
    private View background;
    @ViewId(resName = "ytkfdialog_divider")
    private View dividerView;

    @Override
    public final void applyTheme() {
        ThemePlugin.getInstance().applyBackgroundColor(ColorIds.ytkui_bg_window, container);
        ThemePlugin.getInstance().applyTextColor(titleText, ColorIds.ytkfdialog_text_01);
        ThemePlugin.getInstance().applyBackgroundColor(ColorIds.ytkui_bg_divider_list, dividerView);
        // List divider: themed color with the standard divider height
        ThemePlugin plugin = ThemePlugin.getInstance();
        ListView listView = this.listView;
        // Height in pixels from the shared divider dimension.
        int dividerHeight = DimensionUtils.getPixelSize(DimenIds.ytkui_divider_height);
        Context context = listView.getContext();
        // Maps the base colour id to its variant for the current theme, then reads the actual
        // colour to wrap in a ColorDrawable.
        int colorId = ThemeResources.getThemedId(context, plugin.currentTheme, "color", ColorIds.ytkui_bg_divider_list);
        int color = context.getResources().getColor(colorId);
        listView.setDivider(new ColorDrawable(color));
        // Must follow setDivider, because setDivider resets the divider height to the drawable's
        // intrinsic height.
        listView.setDividerHeight(dividerHeight);
    }

    @Override
    public final Dialog innerCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(this.getActivity(), StyleIds.YtkBase_Theme_Dialog);
        // Inflated with a null parent, so the layout root's layout_ parameters are not applied.
        dialog.setContentView(LayoutInflater.from(this.getActivity()).inflate(LayoutIds.ytkfdialog_options, null));
        // Back press closes the dialog.
        dialog.setCancelable(true);
        return dialog;
    }
}
