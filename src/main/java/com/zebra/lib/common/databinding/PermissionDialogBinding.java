/*
 * View binding for a FrameLayout root with a required LinearLayout child. bind exposes the root
 * itself as layer and the child found by id as parent. inflate inflates the view detached,
 * optionally attaches it to root, and then binds it.
 */
package com.zebra.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.CommonViewIds;
import unnamed.LayoutIds;

public final class PermissionDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout layer;
    @NonNull
    public final LinearLayout parent;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        View view = inflater.inflate(LayoutIds.permission_dialog, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private PermissionDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layer,
            @NonNull LinearLayout parent) {
        this.rootView = rootView;
        this.layer = layer;
        this.parent = parent;
    }

    @NonNull
    public static PermissionDialogBinding bind(@NonNull View rootView) {
        // layer is not looked up by id: it is the root cast to FrameLayout, so layer and getRoot
        // return the same view.
        FrameLayout layer = (FrameLayout) rootView;

        int id = CommonViewIds.parent;
        // If no child has this id, a NullPointerException is thrown whose message carries the id's
        // resource name, and no binding is created.
        LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
        if (parent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        }

        return new PermissionDialogBinding((FrameLayout) rootView, layer, parent);
    }
}
