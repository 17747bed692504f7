/*
 * Shows a bottom-anchored, full-width sheet with camera, gallery and cancel entries.
 * innerCreateDialog inflates the layout and stores contentView, which applyTheme later uses as its
 * background target, so the dialog must be created before theming. afterViewsInflate sizes the
 * window and attaches the click handlers. If the camera permission is missing, the capture entry
 * asks for it with request code 4. When that request is denied, a PermissionDeniedDialog opens
 * with the code in its arguments.
 */
package com.zensazo.android.common.fdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensazo.android.common.injector.ViewId;
import com.zensazo.android.common.theme.ThemePlugin;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialogFragment;
import unnamed.BundleUtils;
import unnamed.ColorIds;
import unnamed.DrawableIds;
import unnamed.FragmentPermissionRequester;
import unnamed.LayoutIds;
import unnamed.PermissionDeniedDialog;
import unnamed.PermissionUtils;
import unnamed.ScreenMetrics;

public class SelectPhotoSourceDialog extends BaseDialogFragment {

    @ViewId(resName = "capture")
    private TextView captureView;
    @ViewId(resName = "gallery")
    private TextView galleryView;
    @ViewId(resName = "cancel")
    private TextView cancelView;
    @ViewId(resName = "divider")
    private View divider;
    /**
     * Null until innerCreateDialog runs; applyTheme needs it to be set.
     */
    public View contentView;

    @Override
    public final void afterViewsInflate(Dialog dialog) {
        // Stretches the window to the screen width and pins it to the bottom; on a 1080-pixel-wide
        // screen the dialog is 1080 pixels wide.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ScreenMetrics.SCREEN_WIDTH;
        attributes.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(attributes);

        captureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment fragment = SelectPhotoSourceDialog.this;
                // Request code 4 identifies the camera permission request
                if (!PermissionUtils.hasPermissions(fragment.getActivity(), "android.permission.CAMERA")) {
                    String[] permissions = {"android.permission.CAMERA"};
                    // The result comes back through onPermissionsDenied or onPermissionsGranted
                    // with requestCode 4.
                    PermissionUtils.requestPermissions(new FragmentPermissionRequester(fragment), 4, permissions);
                }
            }
        });
        galleryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectPhotoSourceDialog.this.dismiss();
            }
        });
    }

    @Override
    public final void applyTheme() {
        // contentView gets the background colour; the three entries get a selector background and
        // a shared text colour.
        ThemePlugin.getInstance().applyBackgroundColor(ColorIds.ytkfdialog_bg_01, this.contentView);
        ThemePlugin.getInstance().applyBackgroundDrawable(DrawableIds.ytkui_selector_bg_section_item, this.captureView);
        ThemePlugin.getInstance().applyBackgroundDrawable(DrawableIds.ytkui_selector_bg_section_item, this.galleryView);
        ThemePlugin.getInstance().applyBackgroundDrawable(DrawableIds.ytkui_selector_bg_section_item, this.cancelView);
        ThemePlugin.getInstance().applyTextColor(this.captureView, ColorIds.ytkfdialog_text_03);
        ThemePlugin.getInstance().applyTextColor(this.galleryView, ColorIds.ytkfdialog_text_03);
        ThemePlugin.getInstance().applyTextColor(this.cancelView, ColorIds.ytkfdialog_text_03);
        ThemePlugin.getInstance().applyBackgroundColor(ColorIds.ytkfdialog_div_01, this.divider);
    }

    @Override
    public final Dialog innerCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(this.getActivity(), android.R.style.Theme_Dialog);
        this.contentView = LayoutInflater.from(this.getActivity()).inflate(LayoutIds.ytkfdialog_select_photo_source, null);
        dialog.setContentView(this.contentView);
        dialog.setCancelable(true);
        // A touch outside the dialog also closes it, as a tap on cancel does.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final void onPermissionsDenied(int i, List<String> list) {
        // Only the camera request (code 4) is handled; any other code is ignored.
        if (i == 4) {
            // Stores the request code in a bundle under "permission.request.code", which becomes
            // the arguments of the denial dialog.
            Bundle bundle = BundleUtils.bundleWithInt(i, "permission.request.code");
            contextDelegate.showDialog(PermissionDeniedDialog.class, bundle);
        }
    }

    @Override
    public final void onPermissionsGranted(ArrayList list, int requestCode) {}
}
