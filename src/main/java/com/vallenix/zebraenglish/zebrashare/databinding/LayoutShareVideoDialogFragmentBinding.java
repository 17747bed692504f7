/*
 * Inflates or wraps layout_share_video_dialog_fragment and exposes its FrameLayout root, a
 * ShareGridView, a LinearLayout wrapper and a background image as typed fields. The two inflate
 * overloads reach bind, which checks the three children in declaration order and builds the
 * instance through the private constructor only when all three are found. The first missing child
 * stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.vallenix.zebraenglish.zebrashare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.zebraenglish.newshare.ui.ShareGridView;

import unnamed.R;

public final class LayoutShareVideoDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShareGridView shareFragmentShareView;

    @NonNull
    public final LinearLayout shareVideoWrap;

    @NonNull
    public final ImageView videoFirstShareBg;

    @NonNull
    public static LayoutShareVideoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareVideoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the root is added at most once, through the addView below;
        // parent then must not be null.
        View root = inflater.inflate(R.layout.layout_share_video_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private LayoutShareVideoDialogFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull ShareGridView shareFragmentShareView, @NonNull LinearLayout shareVideoWrap,
            @NonNull ImageView videoFirstShareBg) {
        this.rootView = rootView;
        this.shareFragmentShareView = shareFragmentShareView;
        this.shareVideoWrap = shareVideoWrap;
        this.videoFirstShareBg = videoFirstShareBg;
    }

    @NonNull
    public static LayoutShareVideoDialogFragmentBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // The block either returns a complete binding or breaks out; for example, if
        // share_video_wrap is absent, id already holds that id, video_first_share_bg is never
        // looked up, and the message names share_video_wrap.
        missingId: {
            id = R.id.share_fragment_share_view;
            ShareGridView shareFragmentShareView = ViewBindings.findChildViewById(rootView, id);
            if (shareFragmentShareView == null) {
                break missingId;
            }

            id = R.id.share_video_wrap;
            LinearLayout shareVideoWrap = ViewBindings.findChildViewById(rootView, id);
            if (shareVideoWrap == null) {
                break missingId;
            }

            id = R.id.video_first_share_bg;
            ImageView videoFirstShareBg = ViewBindings.findChildViewById(rootView, id);
            if (videoFirstShareBg == null) {
                break missingId;
            }

            return new LayoutShareVideoDialogFragmentBinding((FrameLayout) rootView,
                    shareFragmentShareView, shareVideoWrap, videoFirstShareBg);
        }
        // getResourceName turns the numeric id back into the package:type/name form used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
