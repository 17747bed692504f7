/*
 * Binds the verification-code screen: it inflates login_verify_fragment under a FrameLayout root
 * and finds seven child views, including a VerificationInput and a BackBar, and stores them in
 * final fields. inflate passes the new tree to bind, which checks each id in a fixed order and
 * throws a NullPointerException naming the first one missing. All seven views are required.
 */
package com.vallenix.android.zebraenglish.account.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.android.common.navibar.BackBar;
import com.zebra.android.ui.login.VerificationInput;

import unnamed.ViewIdResources;

public final class LoginVerifyFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final VerificationInput etInputVerifyCode;
    @NonNull
    public final ImageView headerIv;
    @NonNull
    public final TextView retryVerifyCode;
    @NonNull
    public final View statusBarHolder;
    @NonNull
    public final BackBar titleBar;
    @NonNull
    public final TextView tvInputCode;
    @NonNull
    public final TextView tvSmsSendToPhone;

    /**
     * Without a parent, the root gets no LayoutParams from a container, and the caller must attach
     * getRoot() itself.
     */
    @NonNull
    public static LoginVerifyFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginVerifyFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, only supplies LayoutParams because attachToRoot is false. addView
        // below needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(com.vallenix.android.zebraenglish.R.layout.login_verify_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so every instance comes from bind with all seven views already checked for null.
     */
    private LoginVerifyFragmentBinding(@NonNull FrameLayout rootView, @NonNull VerificationInput etInputVerifyCode, @NonNull ImageView headerIv, @NonNull TextView retryVerifyCode, @NonNull View statusBarHolder, @NonNull BackBar titleBar, @NonNull TextView tvInputCode, @NonNull TextView tvSmsSendToPhone) {
        this.rootView = rootView;
        this.etInputVerifyCode = etInputVerifyCode;
        this.headerIv = headerIv;
        this.retryVerifyCode = retryVerifyCode;
        this.statusBarHolder = statusBarHolder;
        this.titleBar = titleBar;
        this.tvInputCode = tvInputCode;
        this.tvSmsSendToPhone = tvSmsSendToPhone;
    }

    @NonNull
    public static LoginVerifyFragmentBinding bind(@NonNull View view) {
        // i holds the id of the current lookup, so the exception names the view that was actually
        // missing.
        int i = ViewIdResources.et_input_verify_code;
        VerificationInput etInputVerifyCode = (VerificationInput) ViewBindings.findChildViewById(view, i);
        if (etInputVerifyCode != null) {
            i = ViewIdResources.header_iv;
            ImageView headerIv = (ImageView) ViewBindings.findChildViewById(view, i);
            if (headerIv != null) {
                i = ViewIdResources.retry_verify_code;
                TextView retryVerifyCode = (TextView) ViewBindings.findChildViewById(view, i);
                if (retryVerifyCode != null) {
                    i = ViewIdResources.status_bar_holder;
                    View statusBarHolder = ViewBindings.findChildViewById(view, i);
                    if (statusBarHolder != null) {
                        i = ViewIdResources.title_bar;
                        // Cast to BackBar. If the view with the title_bar id is another class,
                        // this throws ClassCastException instead of returning null.
                        BackBar titleBar = (BackBar) ViewBindings.findChildViewById(view, i);
                        if (titleBar != null) {
                            i = ViewIdResources.tv_input_code;
                            TextView tvInputCode = (TextView) ViewBindings.findChildViewById(view, i);
                            if (tvInputCode != null) {
                                i = ViewIdResources.tv_sms_send_to_phone;
                                TextView tvSmsSendToPhone = (TextView) ViewBindings.findChildViewById(view, i);
                                if (tvSmsSendToPhone != null) {
                                    // The root is cast to FrameLayout, so binding a tree whose
                                    // root is another class fails here.
                                    return new LoginVerifyFragmentBinding((FrameLayout) view, etInputVerifyCode, headerIv, retryVerifyCode, statusBarHolder, titleBar, tvInputCode, tvSmsSendToPhone);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports only the first missing id. For example, if header_iv is absent, it is named even
        // when later views are also missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
