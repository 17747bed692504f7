/*
 * View binding for a layout inflated straight into a caller-supplied parent, so the parent itself
 * becomes the binding's root and the only required child is a TextView found by id.
 */
package com.zebra.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.CommonViewIds;
import unnamed.LayoutIds;

public final class ViewFailBinding implements ViewBinding {
    @NonNull
    public final TextView failedTipText;
    @NonNull
    private final View rootView;

    private ViewFailBinding(@NonNull View rootView, @NonNull TextView failedTipText) {
        this.rootView = rootView;
        this.failedTipText = failedTipText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFailBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block returns on success; leaving it means the lookup failed, and id still
        // holds the id that was looked for, which the exception message resolves to a resource
        // name.
        missingId: {
            id = CommonViewIds.failedTipText;
            TextView failedTipText = ViewBindings.findChildViewById(rootView, id);
            if (failedTipText != null) {
                return new ViewFailBinding(rootView, failedTipText);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewFailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so bind searches
        // parent's children and the binding's root is parent rather than a newly inflated view.
        inflater.inflate(LayoutIds.view_fail, parent);
        return bind(parent);
    }
}
