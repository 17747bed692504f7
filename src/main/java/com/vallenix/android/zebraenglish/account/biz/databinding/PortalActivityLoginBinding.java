/*
 * Binds the portal_activity_login layout to typed fields: a FrameLayout root, an ImageView, a
 * plain View, a BackBar and three FrameLayout containers. Both inflate overloads end in bind. bind
 * is the only code that builds an instance, since the constructor is private. It looks up the six
 * children in a fixed order and throws on the first one that is absent, so a returned binding
 * never holds a null field.
 */
package com.vallenix.android.zebraenglish.account.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.android.common.navibar.BackBar;

import unnamed.ViewIdResources;

public final class PortalActivityLoginBinding implements ViewBinding {
    /**
     * The same view that was given to bind, cast to FrameLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final ImageView headerIv;

    @NonNull
    public final FrameLayout phoneContainer;

    @NonNull
    public final View statusBarHolder;

    @NonNull
    public final BackBar titleBar;

    @NonNull
    public final FrameLayout verifyContainer;

    private PortalActivityLoginBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout contentContainer, @NonNull ImageView headerIv,
            @NonNull FrameLayout phoneContainer, @NonNull View statusBarHolder,
            @NonNull BackBar titleBar, @NonNull FrameLayout verifyContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.headerIv = headerIv;
        this.phoneContainer = phoneContainer;
        this.statusBarHolder = statusBarHolder;
        this.titleBar = titleBar;
        this.verifyContainer = verifyContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PortalActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortalActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always left to the next step, so the inflater itself never adds the view.
        View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.portal_activity_login, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortalActivityLoginBinding bind(@NonNull View rootView) {
        // Records the id being looked up so a missing view can be reported by name.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // was missing. For example, if header_iv is absent, contentContainer was already found,
        // the message names header_iv, and the four later ids are never checked.
        missingId: {
            id = ViewIdResources.contentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = ViewIdResources.header_iv;
            ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
            if (headerIv == null) {
                break missingId;
            }

            id = ViewIdResources.phone_container;
            FrameLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
            if (phoneContainer == null) {
                break missingId;
            }

            id = ViewIdResources.status_bar_holder;
            View statusBarHolder = ViewBindings.findChildViewById(rootView, id);
            if (statusBarHolder == null) {
                break missingId;
            }

            id = ViewIdResources.title_bar;
            BackBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = ViewIdResources.verify_container;
            FrameLayout verifyContainer = ViewBindings.findChildViewById(rootView, id);
            if (verifyContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new PortalActivityLoginBinding((FrameLayout) rootView, contentContainer, headerIv,
                    phoneContainer, statusBarHolder, titleBar, verifyContainer);
        }
        // getResourceName turns the int id into a package:type/entry string for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
