/*
 * View binding for a layout whose root is a FrameLayout: inflate creates the view and bind wraps
 * it, exposing that root both through getRoot and as content.
 */
package com.zebra.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutIds;

public final class FragmentBaseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout content;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Root only supplies layout params here; attaching is done by hand below, so attachToRoot
        // true needs a non-null root.
        View view = inflater.inflate(LayoutIds.fragment_base, root, false);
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

    private FragmentBaseBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @NonNull
    public static FragmentBaseBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the content frame, so content and rootView hold the same FrameLayout;
        // a root of any other type fails this cast.
        FrameLayout content = (FrameLayout) rootView;

        return new FragmentBaseBinding((FrameLayout) rootView, content);
    }
}
