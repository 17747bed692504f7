/*
 * Binds the views of the praise-guide dialog layout. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each required child id in a fixed order and returns a
 * binding that holds all five children, or throws if one is absent. The root must be a
 * FrameLayout.
 */
package com.zebra.android.component.common.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.zebra.live.ui.RoundCornerLayout;

/** View binding of layout dialog_praise_guide. */
public final class DialogPraiseGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundCornerLayout rlDialog;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView btnCancel;

    private DialogPraiseGuideBinding(@NonNull FrameLayout rootView, @NonNull RoundCornerLayout rlDialog, @NonNull LinearLayout llContent,
            @NonNull TextView tvDesc, @NonNull TextView btnOk, @NonNull TextView btnCancel) {
        this.rootView = rootView;
        this.rlDialog = rlDialog;
        this.llContent = llContent;
        this.tvDesc = tvDesc;
        this.btnOk = btnOk;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPraiseGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root comes back detached and no parent layout params
        // apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPraiseGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false and added by hand below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.dialog_praise_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPraiseGuideBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so on a miss the error names the view that was not
        // found.
        int id = 0;
        // Labeled block: each failed lookup breaks out to the error path, and the constructor runs
        // only after all five lookups succeed.
        missingId: {
            id = com.vallenix.android.zebraenglish.R.id.rlDialog;
            RoundCornerLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
            if (rlDialog == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.btnOk;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            // Casts the root to FrameLayout; a layout whose root is another view type throws
            // ClassCastException here.
            return new DialogPraiseGuideBinding((FrameLayout) rootView, rlDialog, llContent, tvDesc, btnOk, btnCancel);
        }
        // For example, if the tvDesc lookup fails, the message ends with that resource's full name
        // in the package:id/tvDesc form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
