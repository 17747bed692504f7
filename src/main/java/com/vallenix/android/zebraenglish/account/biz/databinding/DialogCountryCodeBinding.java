/*
 * Binds the dialog_country_code layout: a LinearLayout root with a close ImageView and a
 * RecyclerView. inflate always hands the freshly inflated root to bind. bind finds close first and
 * then the list, throwing a NullPointerException with the full resource name of whichever is
 * missing first.
 */
package com.vallenix.android.zebraenglish.account.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout dialog_country_code. */
public final class DialogCountryCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    /**
     * Bound from id country_code_list; the field name does not follow the id here.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private DialogCountryCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.close = close;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.dialog_country_code, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCountryCodeBinding bind(@NonNull View rootView) {
        int id = 0;
        // For example, if close exists but country_code_list does not, id ends as
        // country_code_list. The message then reads "Missing required view with ID: " followed by
        // that id's package-qualified name.
        missingId: {
            id = com.vallenix.android.zebraenglish.R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = com.vallenix.android.zebraenglish.R.id.country_code_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogCountryCodeBinding((LinearLayout) rootView, close, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
