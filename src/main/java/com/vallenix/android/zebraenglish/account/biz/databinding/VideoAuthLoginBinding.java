/*
 * Binds the video_auth_login layout, whose ConstraintLayout root holds an ImageView, two plain
 * Views, two TextViews and a SimpleVideoView. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor. bind looks up the six children one after another. It
 * either returns a fully populated binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.vallenix.android.zebraenglish.account.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.zenglish.mediaplayer.view.SimpleVideoView;

import unnamed.ViewIdResources;

public final class VideoAuthLoginBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so getRoot returns it without a cast at the call site.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final View loginBtnBg;

    @NonNull
    public final View maskView;

    @NonNull
    public final TextView normalLoginTv;

    @NonNull
    public final TextView protocolTv;

    @NonNull
    public final SimpleVideoView videoView;

    private VideoAuthLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
            @NonNull View loginBtnBg, @NonNull View maskView, @NonNull TextView normalLoginTv,
            @NonNull TextView protocolTv, @NonNull SimpleVideoView videoView) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.loginBtnBg = loginBtnBg;
        this.maskView = maskView;
        this.normalLoginTv = normalLoginTv;
        this.protocolTv = protocolTv;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params
        // from that parent without adding it. addView below does the adding and needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.video_auth_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoAuthLoginBinding bind(@NonNull View rootView) {
        // Records the id being looked up so a missing view can be reported by name.
        int id;
        // Six lookups run in order from closeIv to videoView, each preceded by setting id. If
        // maskView is absent, the break leaves id at maskView, so the message names it, and
        // normalLoginTv, protocolTv and videoView are never searched.
        missingId: {
            id = ViewIdResources.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = ViewIdResources.loginBtnBg;
            View loginBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (loginBtnBg == null) {
                break missingId;
            }

            id = ViewIdResources.maskView;
            View maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            id = ViewIdResources.normalLoginTv;
            TextView normalLoginTv = ViewBindings.findChildViewById(rootView, id);
            if (normalLoginTv == null) {
                break missingId;
            }

            id = ViewIdResources.protocolTv;
            TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
            if (protocolTv == null) {
                break missingId;
            }

            id = ViewIdResources.videoView;
            SimpleVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new VideoAuthLoginBinding((ConstraintLayout) rootView, closeIv, loginBtnBg,
                    maskView, normalLoginTv, protocolTv, videoView);
        }
        // The message is built from the resource name of the failed id rather than the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
