/*
 * Inflates the auth_login_protocol layout, or wraps one already inflated, and holds its
 * LinearLayout root plus four required children as final fields. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.vallenix.android.zebraenglish.account.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout auth_login_protocol. */
public final class AuthLoginProtocolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final TextView closeTv;

    @NonNull
    public final TextView loginBtn;

    @NonNull
    public final TextView protocolTv;

    /**
     * Private, so a binding exists only once bind has found every view, and no field is ever null.
     */
    private AuthLoginProtocolBinding(@NonNull LinearLayout rootView, @NonNull View bgView, @NonNull TextView closeTv, @NonNull TextView loginBtn, @NonNull TextView protocolTv) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.closeTv = closeTv;
        this.loginBtn = loginBtn;
        this.protocolTv = protocolTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthLoginProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthLoginProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind always gets the layout's own root. A
        // non-null parent still supplies its layout params.
        View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.auth_login_protocol, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthLoginProtocolBinding bind(@NonNull View rootView) {
        int id = 0;
        // id always holds the id being looked up, so a break leaves it naming the missing view. If
        // bg_view is found but close_tv is not, the lookups of login_btn and protocol_tv are
        // skipped and the message names close_tv.
        missingId: {
            id = com.vallenix.android.zebraenglish.R.id.bg_view;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.close_tv;
            TextView closeTv = ViewBindings.findChildViewById(rootView, id);
            if (closeTv == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.login_btn;
            TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.protocol_tv;
            TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
            if (protocolTv == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a LinearLayout; otherwise ClassCastException
            // is thrown here.
            return new AuthLoginProtocolBinding((LinearLayout) rootView, bgView, closeTv, loginBtn, protocolTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
