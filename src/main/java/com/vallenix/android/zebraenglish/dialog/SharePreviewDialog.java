/*
 * Full-screen variant of the share sheet that uses the dialog_share_preview layout and keeps all
 * of ShareDialog's channel, title and callback handling.
 */
package com.vallenix.android.zebraenglish.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.zensazo.android.common.injector.ViewId;
import com.zebra.curry.resources.LangUtils;

import unnamed.CommonStrings;
import unnamed.ShareLayoutIds;

public class SharePreviewDialog extends ShareDialog {
    @ViewId(resName = "scroll_view")
    private ScrollView scrollView;
    @ViewId(resName = "view_frame")
    private View frameView;
    @ViewId(resName = "share_container")
    private ViewGroup shareContainer;

    @Override
    public final void updateCancelText() {
        // Always shows the zebra_common_not_now string and ignores the cancel_text argument.
        cancelText.setText(LangUtils.f(CommonStrings.zebra_common_not_now));
    }

    @Override
    public final void afterViewsInflate(Dialog dialog) {
        super.afterViewsInflate(dialog);
        // Runs after the base setup, so the window fills the screen in both directions on top of
        // the bottom gravity set at creation.
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    @Override
    public final int getLayoutId() {
        return ShareLayoutIds.dialog_share_preview;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        scrollView.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
