/*
 * Inflates or wraps layout_share_dialog_fragment and exposes its FrameLayout root and the single
 * ShareGridView it holds. inflate delegates to bind, which requires that grid view among the
 * root's children and otherwise throws a NullPointerException naming its id, so a returned
 * instance never holds a null view.
 */
package com.vallenix.zebraenglish.zebrashare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.zebraenglish.newshare.ui.ShareGridView;

import unnamed.R;

public final class LayoutShareDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The only child reference; bind looks it up by share_fragment_share_view and fails rather
     * than leave it null.
     */
    @NonNull
    public final ShareGridView shareFragmentShareView;

    @NonNull
    public static LayoutShareDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false keeps parent-based layout parameters while
        // attachment is decided below; attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.layout_share_dialog_fragment, parent, false);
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

    private LayoutShareDialogFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull ShareGridView shareFragmentShareView) {
        this.rootView = rootView;
        this.shareFragmentShareView = shareFragmentShareView;
    }

    @NonNull
    public static LayoutShareDialogFragmentBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.share_fragment_share_view;
            ShareGridView shareFragmentShareView = ViewBindings.findChildViewById(rootView, id);
            if (shareFragmentShareView == null) {
                break missingId;
            }

            // The root is cast, so a layout whose root is not a FrameLayout throws
            // ClassCastException here.
            return new LayoutShareDialogFragmentBinding((FrameLayout) rootView,
                    shareFragmentShareView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
