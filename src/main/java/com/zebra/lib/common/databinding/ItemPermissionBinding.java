/*
 * View binding for a LinearLayout row holding two TextViews, the permission text and the
 * permission title. bind looks each up by id in that order and throws on the first one absent, so
 * the exception names only that view. inflate builds the view detached, optionally adds it to
 * root, and then binds it.
 */
package com.zebra.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.CommonViewIds;
import unnamed.LayoutIds;

public final class ItemPermissionBinding implements ViewBinding {
    @NonNull
    public final TextView permissionText;
    @NonNull
    public final TextView permissionTitle;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root right after inflating, which requires
        // root to be non-null.
        View view = inflater.inflate(LayoutIds.item_permission, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemPermissionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView permissionText, @NonNull TextView permissionTitle) {
        this.rootView = rootView;
        this.permissionText = permissionText;
        this.permissionTitle = permissionTitle;
    }

    @NonNull
    public static ItemPermissionBinding bind(@NonNull View rootView) {
        // The id variable is reused for the second lookup, so each error message is built from the
        // id whose lookup just failed.
        int id = CommonViewIds.permission_text;
        TextView permissionText = ViewBindings.findChildViewById(rootView, id);
        if (permissionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        }

        id = CommonViewIds.permission_title;
        TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
        if (permissionTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        }

        // The cast assumes the root view is a LinearLayout; any other root type throws
        // ClassCastException.
        return new ItemPermissionBinding((LinearLayout) rootView, permissionText, permissionTitle);
    }
}
