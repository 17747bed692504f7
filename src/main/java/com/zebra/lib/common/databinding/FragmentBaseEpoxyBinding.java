/*
 * View binding for a layout with a CoordinatorLayout root and a required EpoxyRecyclerView child.
 * bind checks for the child by id before building the binding, and both inflate overloads go
 * through bind, so every instance holds non-null views. The coordinatorLayout field is the root
 * itself, not a separate child.
 */
package com.zebra.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import unnamed.CommonViewIds;
import unnamed.LayoutIds;

public final class FragmentBaseEpoxyBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public static FragmentBaseEpoxyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseEpoxyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Passing root here only supplies layout params; attaching happens in the next step, which
        // needs root to be non-null.
        View view = inflater.inflate(LayoutIds.fragment_base_epoxy, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    private FragmentBaseEpoxyBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentBaseEpoxyBinding bind(@NonNull View rootView) {
        // The root doubles as coordinatorLayout, so both fields and getRoot return the same view.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

        int id = CommonViewIds.recyclerView;
        // findChildViewById searches the root's descendants by id; a null result means the
        // inflated layout lacks the view, and the error message reports the id's resource name
        // rather than its number.
        EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        }

        return new FragmentBaseEpoxyBinding((CoordinatorLayout) rootView, coordinatorLayout,
            recyclerView);
    }
}
